package com.yandex.ads.ctv.showcase;

import android.view.ViewGroup;

/** Stand-in for the ad SDK's public CTV API (not served; see README "stubs/"): the view group a showcase ad's preview is bound into. */
public interface CoreCtvShowcasePreviewAdContainer {
    ViewGroup getViewGroup();
}
