package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.archive.ArchiveActivity;

/**
 * Back press of a screen: kind 0 leaves the archive (stops archive playback, interstitial, close),
 * kind 3 leaves the recordings screen (interstitial, close).
 */
public final class ArchiveBackCallback extends OnBackPressedCallback {
    private final Object activity;
    private final int kind;

    public ArchiveBackCallback(Object activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 0) {
            ((ArchiveActivity) activity).stopAndExit();
            return;
        }
        RecordingsActivity a = (RecordingsActivity) activity;
        InterstitialManager.getInstance(a).showAd(a, a::finish);
    }
}
