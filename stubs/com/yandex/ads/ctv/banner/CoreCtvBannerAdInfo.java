package com.yandex.ads.ctv.banner;

/** Stand-in for the ad SDK's public CTV API (not served; see README "stubs/"): what a loaded TV banner is. */
public final class CoreCtvBannerAdInfo {
    private final String id;
    private final CoreCtvBannerResponseAdSize size;

    public CoreCtvBannerAdInfo(String id, CoreCtvBannerResponseAdSize size) {
        this.id = id;
        this.size = size;
    }

    public String getId() {
        return id;
    }

    public CoreCtvBannerResponseAdSize getSize() {
        return size;
    }
}
