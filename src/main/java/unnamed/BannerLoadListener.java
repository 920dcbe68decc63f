/*
 * Feeds ad load results back into the controller's fields. A success marks the banner loaded and
 * resets the retry count; a failure clears loadInProgress and schedules retryRunnable on the
 * controller's main handler.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * The banner's load listener. A loaded banner stays fresh for the controller's reload interval;
 * a failed load is tried again while the banner is started, after 2, 4, 8, 16 and then every
 * 30 seconds.
 */
public final class BannerLoadListener implements BannerAdEventListener {
    public final YandexBannerController controller;

    public BannerLoadListener(YandexBannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        controller.loadInProgress = false;
        controller.wasLoaded = true;
        controller.lastLoadTime = SystemClock.elapsedRealtime();
        // Resetting the count makes the next failure start again from a 2 second wait.
        controller.retryCount = 0;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        controller.loadInProgress = false;
        Log.w("Yandex Ads", "Banner load failed: " + error.getDescription());
        // A stopped banner loads again in onStart, so no retry is kept for it.
        if (!controller.started) return;
        // retryCount 0 to 3 gives 2, 4, 8 and 16 seconds. From 4 on, the shift is held at 4,
        // giving 32 seconds, which the 30 second cap lowers.
        long delay = Math.min(30000, 2000L << Math.min(controller.retryCount, 4));
        controller.retryCount++;
        controller.mainHandler.postDelayed(controller.retryRunnable, delay);
    }
}
