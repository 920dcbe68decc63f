package com.yandex.mobile.ads.banner;

import android.content.Context;

/** Stand-in for the ad SDK (com.yandex.mobile.ads, not served; see README "stubs/"): the size of a banner, in dp. */
public final class BannerAdSize {
    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, with a height that suits that width (at least 50 dp). */
    public static BannerAdSize sticky(Context context, int width) {
        return new BannerAdSize(width, Math.max(50, width * 50 / 320));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
