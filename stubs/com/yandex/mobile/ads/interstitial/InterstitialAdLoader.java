package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.StandInAds;

/** Stand-in for the ad SDK (com.yandex.mobile.ads, not served; see README "stubs/"): loads full-screen ads; each load answers as {@link StandInAds} says. */
public final class InterstitialAdLoader {
    public InterstitialAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, InterstitialAdLoadListener listener) {
        boolean blank = StandInAds.blankAds();
        StandInAds.answer(() -> {
            if (blank) {
                listener.onAdLoaded(new InterstitialAd());
            } else {
                listener.onAdFailedToLoad(AdRequestError.noFill(request.getAdUnitId()));
            }
        });
    }
}
