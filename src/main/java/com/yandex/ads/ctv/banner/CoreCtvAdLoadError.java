/*
 * Holds a failed ad load as an immutable record: a numeric code, a description, a display message
 * and an ad unit id.
 */
package com.yandex.ads.ctv.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoreCtvAdLoadError {
    private final String adUnitId;
    private final int code;
    private final String description;
    private final String displayMessage;

    public CoreCtvAdLoadError(int code, String description, String displayMessage, String adUnitId) {
        this.code = code;
        this.description = description;
        this.displayMessage = displayMessage;
        this.adUnitId = adUnitId;
    }

    /**
     * Only bit 8 of defaultsMask is read, and when it is set adUnitId becomes null. For example,
     * mask 8 with adUnitId "a1" stores null, while mask 7 keeps "a1"; the other three values are
     * always used as passed.
     */
    public CoreCtvAdLoadError(int code, String description, String displayMessage, String adUnitId, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(code, description, displayMessage, (defaultsMask & 8) != 0 ? null : adUnitId);
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDisplayMessage() {
        return this.displayMessage;
    }
}
