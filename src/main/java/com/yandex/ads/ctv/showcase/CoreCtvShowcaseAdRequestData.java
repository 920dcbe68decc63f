/*
 * Carries the caller's parameters for one showcase ad request as final fields, set once in the
 * constructor and read back through getters. CtvShowcaseTypesConverter.toInternalRequest copies
 * every getter into an internal AdRequest and converts only the preferred theme. Nothing is
 * checked or copied here: nulls and the given list and map are stored as passed, so later changes
 * to those collections show through the getters.
 */
package com.yandex.ads.ctv.showcase;

import android.location.Location;

import com.yandex.mobile.ads.common.AdTheme;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoreCtvShowcaseAdRequestData {
    private final String adUnitId;
    private final String age;
    private final String biddingData;
    private final String contextQuery;
    private final List<String> contextTags;
    private final String gender;
    private final Location location;
    private final Map<String, String> parameters;
    private final AdTheme preferredTheme;

    public CoreCtvShowcaseAdRequestData(String adUnitId, String contextQuery, List<String> contextTags, String age, String gender, Location location, Map<String, String> parameters, String biddingData, AdTheme preferredTheme) {
        this.adUnitId = adUnitId;
        this.contextQuery = contextQuery;
        this.contextTags = contextTags;
        this.age = age;
        this.gender = gender;
        this.location = location;
        this.parameters = parameters;
        this.biddingData = biddingData;
        this.preferredTheme = preferredTheme;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final String getAge() {
        return this.age;
    }

    public final String getBiddingData() {
        return this.biddingData;
    }

    public final String getContextQuery() {
        return this.contextQuery;
    }

    public final List<String> getContextTags() {
        return this.contextTags;
    }

    public final String getGender() {
        return this.gender;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final Map<String, String> getParameters() {
        return this.parameters;
    }

    /**
     * When this is null, toInternalRequest passes null on rather than calling
     * AdThemeFactory.create.
     */
    public final AdTheme getPreferredTheme() {
        return this.preferredTheme;
    }

    // Bits of i mark the optional arguments that fall back to null.
    public CoreCtvShowcaseAdRequestData(String adUnitId, String contextQuery, List contextTags, String age, String gender, Location location, Map parameters, String biddingData, AdTheme preferredTheme, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The lowest bit (value 1) is never tested, so adUnitId always comes from its argument.
        // Example: i = 6 sets bits 2 and 4, so contextQuery and contextTags become null while age
        // through preferredTheme keep the passed values.
        this(adUnitId, (i & 2) != 0 ? null : contextQuery, (i & 4) != 0 ? null : contextTags, (i & 8) != 0 ? null : age, (i & 16) != 0 ? null : gender, (i & 32) != 0 ? null : location, (i & 64) != 0 ? null : parameters, (i & 128) != 0 ? null : biddingData, (i & 256) != 0 ? null : preferredTheme);
    }
}
