/*
 * Chooses one of four static TextView fields by kind and writes text into it. The field is read
 * when run executes, so the text lands on whatever view is current at that moment, not when the
 * task was posted.
 */
package unnamed;

import android.widget.TextView;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.archive.ArchiveActivity;

/**
 * Sets a text on the main thread: kind 0 the archive screen's footer, 1 the main screen's footer,
 * 2 the main screen's song line, 3 the recordings screen's footer. A screen that is gone is
 * skipped.
 */
public final class FooterRunnable implements Runnable {
    public final String text;
    public final int kind;

    public FooterRunnable(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        TextView view;
        switch (kind) {
            case 0:
                view = ArchiveActivity.bottomStrip;
                break;
            case 1:
                view = MainActivity.bottomStripText;
                break;
            case 2:
                view = MainActivity.songInfoText;
                break;
            // Any kind other than 0, 1 or 2, not only 3, targets the recordings footer.
            default:
                view = RecordingsActivity.bottomStrip;
                break;
        }
        if (view != null) {
            view.setText(text);
        }
    }
}
