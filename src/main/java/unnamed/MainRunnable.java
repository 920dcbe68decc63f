/*
 * Runs one of MainActivity's deferred jobs, chosen by kind, after checking that the activity is
 * still alive.
 */
package unnamed;

import android.view.View;

import com.app.classsicradio.activities.MainActivity;
import com.app.mer.R;

/**
 * MainActivity's delayed tasks: kind 0 preloads an interstitial after a fresh launch, 2 offers one
 * after the user paused the radio, 3 brings the banner back when the ad-free window ends, 4 puts
 * the TV focus on the play button.
 */
public final class MainRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity main = activity;
        // A posted task may fire after the screen closes, so a finishing or destroyed activity
        // does nothing.
        if (main.isFinishing() || main.isDestroyed()) return;
        switch (kind) {
            case 0:
                InterstitialManager.getInstance(main).loadAd();
                return;
            case 2:
                // The null next step means nothing runs after the ad closes.
                InterstitialManager.getInstance(main).showAd(main, null);
                return;
            case 3:
                View container = main.findViewById(R.id.adContainer);
                // An existing controller means a banner is already up, so a repeated run makes no
                // second banner.
                if (container == null || main.adController != null) return;
                container.setVisibility(View.VISIBLE);
                // adContainer must be a LinearLayout, or the cast throws ClassCastException.
                main.adController = new YandexBannerController((android.widget.LinearLayout) container, main);
                main.adController.createAndShowBanner();
                return;
            // Any kind other than 0, 2 or 3 lands here.
            default:
                View fab = main.findViewById(R.id.fab_play);
                if (fab != null) fab.requestFocus();
                return;
        }
    }
}
