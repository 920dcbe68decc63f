package com.yandex.ads.ctv.banner;

import android.view.ViewGroup;

/** Stand-in for the ad SDK's public CTV API (not served; see README "stubs/"): the view group a TV banner is bound into. */
public interface CoreCtvBannerAdContainer {
    ViewGroup getViewGroup();
}
