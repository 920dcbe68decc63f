package com.yandex.mobile.ads.common;

/** Stand-in for the ad SDK (com.yandex.mobile.ads, not served; see README "stubs/"): why a load gave no ad. */
public final class AdRequestError {
    /** The stand-in's only answer: the request went through and there was no ad to give. */
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public static AdRequestError noFill(String adUnitId) {
        return new AdRequestError(NO_FILL, "No ad for " + adUnitId);
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
