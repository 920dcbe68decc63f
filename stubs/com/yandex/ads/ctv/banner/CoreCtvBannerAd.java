package com.yandex.ads.ctv.banner;

/** Stand-in for the ad SDK's public CTV API (not served; see README "stubs/"): a loaded TV banner. */
public interface CoreCtvBannerAd {
    CoreCtvAdBindingResult bind(CoreCtvBannerAdContainer container);

    CoreCtvBannerAdInfo getAdInfo();

    void setAdEventListener(CoreCtvBannerAdEventListener listener);
}
