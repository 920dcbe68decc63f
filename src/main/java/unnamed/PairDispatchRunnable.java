/*
 * Casts its two untyped references at run time according to kind. Kind 2 stores second as the
 * token of first. Any other kind, not only 3, treats first as the Application and second as the
 * callbacks to unregister. A mismatched pair fails with ClassCastException only when run.
 */
package unnamed;

import android.app.Application;

/**
 * The two posts of DispatchRunnable2 case 0: kind 2 hands the relaunch token to the callbacks,
 * kind 3 unregisters the callbacks from the application.
 */
public final class PairDispatchRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairDispatchRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((RecreateLifecycleCallbacks) first).token = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateLifecycleCallbacks) second);
        }
    }
}
