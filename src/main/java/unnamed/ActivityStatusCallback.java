/*
 * Pairs the activity with the status text to show, so the status can be posted and applied later
 * as one object.
 */
package unnamed;

import com.app.classsicradio.activities.MainActivity;

/** A playback status for MainActivity, run on its UI thread by DispatchRunnable2 case 14. */
public final class ActivityStatusCallback {
    public final MainActivity activity;
    public final String status;

    public ActivityStatusCallback(MainActivity activity, String status) {
        this.activity = activity;
        this.status = status;
    }
}
