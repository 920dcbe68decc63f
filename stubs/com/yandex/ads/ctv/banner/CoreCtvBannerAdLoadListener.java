package com.yandex.ads.ctv.banner;

/** Stand-in for the ad SDK's public CTV API (not served; see README "stubs/"): the answer to a TV banner load. */
public interface CoreCtvBannerAdLoadListener {
    void onAdLoaded(CoreCtvBannerAd ad);

    void onAdFailedToLoad(CoreCtvAdLoadError error);
}
