package com.yandex.ads.ctv.showcase;

import com.yandex.ads.ctv.banner.CoreCtvAdLoadError;

/** Stand-in for the ad SDK's public CTV API (not served; see README "stubs/"): the answer to a showcase ad load. */
public interface CoreCtvShowcaseAdLoadListener {
    void onAdLoaded(CoreCtvShowcaseAd ad);

    void onAdFailedToLoad(CoreCtvAdLoadError error);
}
