package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.StandInAds;

/** Stand-in for the ad SDK (com.yandex.mobile.ads, not served; see README "stubs/"): loads native ads; each load answers as {@link StandInAds} says. */
public final class NativeAdLoader {
    public NativeAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, NativeAdLoadListener listener) {
        boolean blank = StandInAds.blankAds();
        StandInAds.answer(() -> {
            if (blank) {
                listener.onAdLoaded(new NativeAd());
            } else {
                listener.onAdFailedToLoad(AdRequestError.noFill(request.getAdUnitId()));
            }
        });
    }
}
