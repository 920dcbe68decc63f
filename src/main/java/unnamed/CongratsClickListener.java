/*
 * Handles both buttons of the greeting screen, choosing by kind. Kind 0 toggles recording and asks
 * for RECORD_AUDIO first when it is missing. Kind 1 checks for a name and a finished recording,
 * saves the name under "congrats_prefs", disables sending and starts an upload thread.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.classsicradio.congrats.CongratulationActivity;
import com.app.mer.R;

import java.io.File;

/**
 * The greeting screen's buttons. Kind 0, record: stops a running recording, else starts one once
 * RECORD_AUDIO is granted (asked with request 1001, answered in onRequestPermissionsResult).
 * Kind 1, send: needs a name and a finished recording, keeps the name for the next visit and
 * uploads on a worker thread (DispatchTask case 3).
 */
public final class CongratsClickListener implements View.OnClickListener {
    private final CongratulationActivity activity;
    private final int kind;

    public CongratsClickListener(CongratulationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // Stopping needs no permission check, so it is tested first.
            if (activity.isRecording) {
                activity.stopRecording();
            } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                activity.startRecording();
            } else {
                // Recording does not start here; request code 1001 lets the permission result be
                // matched to this request.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1001);
            }
            return;
        }
        // Because of the trim, a name made only of spaces, such as "  ", counts as empty.
        String name = activity.nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(activity, R.string.congrats_name_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // A null path means nothing was recorded, and a recording still running is not finished;
        // either one blocks sending.
        if (activity.outputPath == null || activity.isRecording) {
            Toast.makeText(activity, R.string.congrats_record_required, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.getSharedPreferences("congrats_prefs", Context.MODE_PRIVATE).edit().putString("user_name", name).apply();
        // The button is disabled before the thread starts, so a second tap cannot start another
        // upload.
        activity.sendButton.setEnabled(false);
        activity.statusText.setText(R.string.congrats_sending);
        new Thread(new DispatchTask(activity, name, new File(activity.outputPath), 3)).start();
    }
}
