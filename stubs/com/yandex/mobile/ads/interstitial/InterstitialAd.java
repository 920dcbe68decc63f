package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads, not served; see README "stubs/"): a loaded full-screen ad. Loads deliver one only after a test's call to
 * StandInAds.deliverBlankAds(true); it is blank, so showing it tells its listener at once that
 * it was shown and then, on the main thread, that it was dismissed.
 */
public final class InterstitialAd {
    private InterstitialAdEventListener listener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        InterstitialAdEventListener shown = listener;
        if (shown == null) {
            return;
        }
        shown.onAdShown();
        activity.getWindow().getDecorView().post(shown::onAdDismissed);
    }
}
