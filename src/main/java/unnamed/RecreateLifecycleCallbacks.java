/*
 * Activity lifecycle callbacks that keep the activity being recreated and a token slot. Every
 * callback here has an empty body, so registering this object runs no code on lifecycle events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** androidx.core's recreate check callbacks (private there), as DispatchRunnable2 case 0 registers them. */
public final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The activity whose recreation these callbacks are tied to.
     */
    public final Activity activity;
    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public Object token;

    public RecreateLifecycleCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { }
}
