/*
 * Bundles what one banner ad request carries: the ad unit id plus optional context, demographic,
 * location, key-value parameter, bidding and theme data. All fields are final and are exposed only
 * through getters.
 */
package com.yandex.ads.ctv.banner;

import android.location.Location;

import com.yandex.mobile.ads.common.AdTheme;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoreCtvBannerAdRequestData {
    private final String adUnitId;
    private final String age;
    private final String biddingData;
    private final String contextQuery;
    private final List<String> contextTags;
    private final String gender;
    private final Location location;
    private final Map<String, String> parameters;
    private final AdTheme preferredTheme;

    /**
     * Every argument is stored as given; the list and map references are kept rather than copied,
     * so later changes the caller makes show through getContextTags and getParameters.
     */
    public CoreCtvBannerAdRequestData(String adUnitId, String contextQuery, List<String> contextTags, String age, String gender, Location location, Map<String, String> parameters, String biddingData, AdTheme preferredTheme) {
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

    /**
     * Each set bit replaces one argument with null: 2 contextQuery, 4 contextTags, 8 age, 16
     * gender, 32 location, 64 parameters, 128 biddingData and 256 preferredTheme. adUnitId has no
     * bit and is always kept. For example, mask 6 nulls contextQuery and contextTags and keeps the
     * rest.
     */
    public CoreCtvBannerAdRequestData(String adUnitId, String contextQuery, List contextTags, String age, String gender, Location location, Map parameters, String biddingData, AdTheme preferredTheme, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(adUnitId, (defaultsMask & 2) != 0 ? null : contextQuery, (defaultsMask & 4) != 0 ? null : contextTags, (defaultsMask & 8) != 0 ? null : age, (defaultsMask & 16) != 0 ? null : gender, (defaultsMask & 32) != 0 ? null : location, (defaultsMask & 64) != 0 ? null : parameters, (defaultsMask & 128) != 0 ? null : biddingData, (defaultsMask & 256) != 0 ? null : preferredTheme);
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

    /**
     * This may be null when omitted through the mask.
     */
    public final Map<String, String> getParameters() {
        return this.parameters;
    }

    public final AdTheme getPreferredTheme() {
        return this.preferredTheme;
    }
}
