package com.yandex.ads.ctv.banner;

/** Stand-in for the ad SDK's public CTV API (not served; see README "stubs/"): clicks and impressions of a bound TV banner. */
public interface CoreCtvBannerAdEventListener {
    void onAdClicked(CoreCtvAdClickResult result);

    void onImpression(CoreCtvImpressionData impressionData);
}
