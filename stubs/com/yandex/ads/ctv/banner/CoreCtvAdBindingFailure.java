package com.yandex.ads.ctv.banner;

/** Stand-in for the ad SDK's public CTV API (not served; see README "stubs/"): why an ad could not be bound to its container. */
public final class CoreCtvAdBindingFailure {
    private final String code;
    private final String description;

    public CoreCtvAdBindingFailure(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
