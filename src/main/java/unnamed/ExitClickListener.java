/*
 * Handles the main screen's dialog buttons, chosen by kind.
 */
package unnamed;

import android.content.DialogInterface;

import com.app.classsicradio.activities.MainActivity;

/**
 * MainActivity's dialog buttons: kind 0 quits (the radio stops), 1 closes the timer dialog, 2
 * minimizes the app and leaves the radio playing.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ExitClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // The service is stopped first, so the radio does not keep playing once every
                // activity of the task is finished.
                MainActivity.stopRadioService(activity);
                activity.finishAffinity();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                // Any kind other than 0 or 1 ends up here; moveTaskToBack(true) leaves the
                // activities and the service running.
                activity.moveTaskToBack(true);
                return;
        }
    }
}
