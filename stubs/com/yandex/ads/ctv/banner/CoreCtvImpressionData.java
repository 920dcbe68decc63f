package com.yandex.ads.ctv.banner;

/** Stand-in for the ad SDK's public CTV API (not served; see README "stubs/"): the data of one impression. */
public final class CoreCtvImpressionData {
    private final String rawData;

    public CoreCtvImpressionData(String rawData) {
        this.rawData = rawData;
    }

    public String getRawData() {
        return rawData;
    }
}
