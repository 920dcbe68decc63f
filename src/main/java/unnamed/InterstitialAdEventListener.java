/*
 * Bridges the Yandex interstitial callbacks to the InterstitialManager's fields. A failure to show
 * is handled exactly like a dismissal.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

/**
 * What a shown interstitial tells the InterstitialManager: when it shows, the time is stored
 * ("interstitial_last_shown") and no other may show for 4 minutes; when it closes or can't show,
 * the screen's next step runs and the next ad is loaded.
 */
public final class InterstitialAdEventListener implements com.yandex.mobile.ads.interstitial.InterstitialAdEventListener {
    public final InterstitialManager manager;
    public final InterstitialAd ad;
    public final Runnable next;

    public InterstitialAdEventListener(InterstitialManager manager, InterstitialAd ad, Runnable next) {
        this.manager = manager;
        this.ad = ad;
        this.next = next;
    }

    @Override
    public void onAdShown() {
        // Wall-clock time goes to preferences, so the record outlives the process.
        manager.context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE).edit()
                .putLong("interstitial_last_shown", System.currentTimeMillis()).apply();
        // 240000 ms is the 4 minutes, measured on the elapsed-realtime clock. Math.max never moves
        // an existing later deadline earlier.
        manager.nextAllowedAt = Math.max(manager.nextAllowedAt, SystemClock.elapsedRealtime() + 240000L);
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        onAdDismissed();
    }

    @Override
    public void onAdDismissed() {
        manager.showing = false;
        // Detaching the listener keeps this ad from reporting again after it is done.
        ad.setAdEventListener(null);
        if (next != null) next.run();
        // The follow-up step runs before the next ad starts loading.
        manager.loadAd();
    }
}
