package com.yandex.mobile.ads.common;

/** Stand-in for the ad SDK (com.yandex.mobile.ads, not served; see README "stubs/"): the colour theme a request prefers. */
public enum AdTheme {
    LIGHT,
    DARK
}
