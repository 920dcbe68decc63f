/*
 * Closes the dialog whose button was pressed, whatever button it was, so no dialog needs its own
 * close handler.
 */
package unnamed;

import android.content.DialogInterface;

/** A button that only closes its dialog (about, timer and volume dialogs). */
public final class AboutClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public AboutClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
