package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdError;

/** Stand-in for the ad SDK (com.yandex.mobile.ads, not served; see README "stubs/"): what a shown full-screen ad tells. */
public interface InterstitialAdEventListener {
    void onAdShown();

    void onAdFailedToShow(AdError error);

    void onAdDismissed();
}
