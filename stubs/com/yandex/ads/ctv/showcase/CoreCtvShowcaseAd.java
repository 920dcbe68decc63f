package com.yandex.ads.ctv.showcase;

import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult;

/** Stand-in for the ad SDK's public CTV API (not served; see README "stubs/"): a loaded TV showcase ad, with its full view and its preview. */
public interface CoreCtvShowcaseAd {
    CoreCtvAdBindingResult bindAd(CoreCtvShowcaseAdContainer container);

    CoreCtvAdBindingResult bindPreview(CoreCtvShowcasePreviewAdContainer container);

    CoreCtvShowcaseAdInfo getAdInfo();

    void setAdEventListener(CoreCtvShowcaseAdEventListener listener);
}
