/*
 * notifyStatus tells every registered listener the new status, in list order.
 */
package unnamed;

import java.util.ArrayList;

/** The screens that follow the playback status, and the service's call that tells them. */
public final class JobUtils {
    public static ArrayList<ServiceStatusListener> activities;

    private JobUtils() {
    }

    public static void notifyStatus(String status) {
        ArrayList<ServiceStatusListener> listeners = activities;
        if (listeners == null) return;
        // Iterating a copy lets a listener unregister itself during its callback without a
        // ConcurrentModificationException.
        for (ServiceStatusListener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackStatusChanged(status);
        }
    }
}
