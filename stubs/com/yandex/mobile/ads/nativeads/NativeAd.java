package com.yandex.mobile.ads.nativeads;

/** Stand-in for the ad SDK (com.yandex.mobile.ads, not served; see README "stubs/"): a loaded native ad (a blank one: it has nothing to bind). */
public final class NativeAd {
    NativeAd() {
    }
}
