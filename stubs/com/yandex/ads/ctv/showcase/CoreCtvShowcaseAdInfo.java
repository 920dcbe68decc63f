package com.yandex.ads.ctv.showcase;

/** Stand-in for the ad SDK's public CTV API (not served; see README "stubs/"): what a loaded showcase ad is. */
public final class CoreCtvShowcaseAdInfo {
    private final String id;
    private final CoreCtvShowcaseResponseAdSize size;

    public CoreCtvShowcaseAdInfo(String id, CoreCtvShowcaseResponseAdSize size) {
        this.id = id;
        this.size = size;
    }

    public String getId() {
        return id;
    }

    public CoreCtvShowcaseResponseAdSize getSize() {
        return size;
    }
}
