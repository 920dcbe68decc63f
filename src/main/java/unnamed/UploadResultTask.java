/*
 * Reports a finished greeting upload on the activity held as target. The same message resource
 * goes to the status text and to a short toast. The send button is enabled again whatever the
 * outcome.
 */
package unnamed;

import android.widget.Toast;

import com.app.classsicradio.congrats.CongratulationActivity;
import com.app.mer.R;

/** Kind 1, on the UI thread: the greeting upload's outcome; the send button works again. */
public final class UploadResultTask implements Runnable {
    private final int kind;
    private final Object target;
    private final boolean ok;

    public UploadResultTask(int kind, Object target, boolean ok) {
        this.kind = kind;
        this.target = target;
        this.ok = ok;
    }

    @Override
    public void run() {
        CongratulationActivity activity = (CongratulationActivity) target;
        // ok chooses between the sent and failed messages, and both views then show that one
        // resource.
        int message = ok ? R.string.congrats_sent : R.string.congrats_send_failed;
        activity.statusText.setText(message);
        activity.sendButton.setEnabled(true);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
