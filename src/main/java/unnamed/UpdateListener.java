/*
 * Receives the result of an update check. It starts the flexible update flow only when an update
 * is available and that type is allowed. The flow's result returns to the activity under
 * REQUEST_UPDATE.
 */
package unnamed;

import android.util.Log;

import com.app.classsicradio.activities.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/** Play's update info: an available update that may be installed flexibly is offered. */
public final class UpdateListener implements OnSuccessListener<AppUpdateInfo> {
    /**
     * The activity's result handling must use this same code to recognise the result of the update
     * flow.
     */
    public static final int REQUEST_UPDATE = 1004;
    public final MainActivity activity;
    public final AppUpdateManager manager;

    public UpdateListener(MainActivity activity, AppUpdateManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Both checks are needed: when an update is available but flexible updates are not
        // allowed, nothing is offered.
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
                || !info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) return;
        // Starting the flow can throw. The error is only logged, and the app carries on without
        // offering the update.
        try {
            manager.startUpdateFlowForResult(info, activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), REQUEST_UPDATE);
        } catch (Exception e) {
            Log.w("UpdateListener", "Update flow failed", e);
        }
    }
}
