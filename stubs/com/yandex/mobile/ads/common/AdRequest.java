package com.yandex.mobile.ads.common;

/** Stand-in for the ad SDK (com.yandex.mobile.ads, not served; see README "stubs/"): a request for an ad of one ad unit. */
public final class AdRequest {
    private final String adUnitId;

    AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
