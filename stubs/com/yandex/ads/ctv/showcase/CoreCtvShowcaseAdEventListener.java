package com.yandex.ads.ctv.showcase;

import com.yandex.ads.ctv.banner.CoreCtvAdClickResult;
import com.yandex.ads.ctv.banner.CoreCtvImpressionData;

/** Stand-in for the ad SDK's public CTV API (not served; see README "stubs/"): clicks and impressions of a bound showcase ad. */
public interface CoreCtvShowcaseAdEventListener {
    void onAdClicked(CoreCtvAdClickResult result);

    void onImpression(CoreCtvImpressionData impressionData);
}
