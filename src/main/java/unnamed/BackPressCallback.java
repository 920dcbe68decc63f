/*
 * Gives each screen its back handling, chosen by kind. super(true) enables it from creation, so it
 * takes back presses while it is registered.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.archive.ArchiveActivity;

/**
 * Back on a screen: kind 0 leaves the archive (stops archive playback, interstitial, close), kind 2
 * asks MainActivity's exit question, kind 3 leaves the recordings screen (interstitial, close).
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 0:
                ((ArchiveActivity) activity).stopAndExit();
                return;
            case 3:
                // The activity closes only when the interstitial flow calls finish back.
                InterstitialManager.getInstance(activity).showAd(activity, activity::finish);
                return;
            // Kind 2, and any other kind not listed, lands here; the activity must be a
            // MainActivity or the cast fails.
            default:
                ((MainActivity) activity).showExitDialog();
        }
    }
}
