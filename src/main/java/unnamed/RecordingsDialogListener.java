/*
 * Dialog click listener whose mode picks the action. Mode 0 finishes the owning
 * RecordingsActivity. Every other mode passes the owner, cast to DialogOwner, with the dialog and
 * clicked button to yads.xg0.a.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import com.app.classsicradio.activities.RecordingsActivity;

public final class RecordingsDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                Activity activity = (RecordingsActivity) owner;
                TextView infoText = RecordingsActivity.bottomStrip;
                activity.finish();
                return;
            }
            default:
                yads.xg0.a((DialogOwner) owner, dialog, which);
                return;
        }
    }

    /**
     * owner must match the type that its mode casts to, or onClick throws ClassCastException.
     */
    public RecordingsDialogListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
