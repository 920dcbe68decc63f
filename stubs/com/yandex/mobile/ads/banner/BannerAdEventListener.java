package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequestError;

/** Stand-in for the ad SDK (com.yandex.mobile.ads, not served; see README "stubs/"): what a banner view tells of its loads. */
public interface BannerAdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);
}
