/*
 * Converts banner types between the public CTV API and the internal model in both directions.
 * Requests and requested sizes go inward, with a non-null preferred theme translated through a
 * theme factory. Response sizes, load errors and impression data go outward with their fields
 * copied as they are. Size kinds are matched case by case in both directions, and an unrecognised
 * kind throws NoWhenBranchMatchedException.
 */
package com.yandex.ads.ctv.banner.converter;

import android.location.Location;

import com.yandex.ads.ctv.banner.CoreCtvAdLoadError;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdRequestData;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdSize;
import com.yandex.ads.ctv.banner.CoreCtvBannerResponseAdSize;
import com.yandex.ads.ctv.banner.CoreCtvImpressionData;
import com.yandex.mobile.ads.common.AdTheme;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import yads.AdThemeFactory;
import yads.InternalAdTheme;
import yads.InternalBannerRequest;
import yads.InternalBannerSize;
import yads.InternalImpressionData;
import yads.InternalSizeType;
import yads.LoadError;
import yads.ResponseAdSize;

public final class CtvBannerTypesConverter {
    /**
     * Consulted only when a request carries a preferred theme; the constructors set it to the
     * given factory or, via the mask, to a new default one.
     */
    private final AdThemeFactory requestedAdThemeFactory;

    public CtvBannerTypesConverter() {
        // Passes mask 1, so the next constructor creates a new AdThemeFactory instead of using the
        // null argument.
        this(null, 1, null);
    }

    public CtvBannerTypesConverter(final AdThemeFactory requestedAdThemeFactory) {
        this.requestedAdThemeFactory = requestedAdThemeFactory;
    }

    // Bit 0 of defaultsMask selects a default theme factory
    public CtvBannerTypesConverter(final AdThemeFactory requestedAdThemeFactory, final int defaultsMask, final DefaultConstructorMarker marker) {
        // Bit 0 set replaces the argument with a new factory, so mask 1 never leaves the field
        // null; with bit 0 clear the argument is kept, even if null. The marker argument is not
        // used.
        this((defaultsMask & 1) != 0 ? new AdThemeFactory() : requestedAdThemeFactory);
    }

    public final CoreCtvImpressionData toCoreImpressionData(final InternalImpressionData internalImpressionData) {
        // Null maps to null, which lets impression callbacks pass along a missing payload;
        // otherwise only the value field is copied.
        if (internalImpressionData == null) {
            return null;
        }
        return new CoreCtvImpressionData(internalImpressionData.value);
    }

    public final CoreCtvAdLoadError toCoreLoadError(final LoadError loadError) {
        // All four fields are copied unchanged and in the same order; nothing is validated or
        // defaulted.
        return new CoreCtvAdLoadError(loadError.code, loadError.description, loadError.category, loadError.details);
    }

    public final CoreCtvBannerResponseAdSize toCoreResponseAdSize(final ResponseAdSize responseAdSize) {
        final int width = responseAdSize.width;
        final int height = responseAdSize.height;
        // Ordinal 0 is FIXED and 1 is FLEXIBLE, tied to the declaration order of the internal size
        // type; any other ordinal throws. Width and height pass through unchanged, e.g. 1280
        // by 720 stays 1280 by 720.
        final int ordinal = responseAdSize.type.ordinal();
        CoreCtvBannerResponseAdSize.SizeType sizeType;
        if (ordinal != 0) {
            if (ordinal == 1) {
                sizeType = CoreCtvBannerResponseAdSize.SizeType.FLEXIBLE;
            }
            else {
                throw new NoWhenBranchMatchedException();
            }
        }
        else {
            sizeType = CoreCtvBannerResponseAdSize.SizeType.FIXED;
        }
        return new CoreCtvBannerResponseAdSize(width, height, sizeType);
    }

    public final InternalBannerRequest toInternalRequest(final CoreCtvBannerAdRequestData coreCtvBannerAdRequestData) {
        // Every request field except the theme is passed through without checks or defaults.
        final String adUnitId = coreCtvBannerAdRequestData.getAdUnitId();
        final String contextQuery = coreCtvBannerAdRequestData.getContextQuery();
        final List<String> contextTags = coreCtvBannerAdRequestData.getContextTags();
        final String age = coreCtvBannerAdRequestData.getAge();
        final String gender = coreCtvBannerAdRequestData.getGender();
        final Location location = coreCtvBannerAdRequestData.getLocation();
        final Map<String, String> parameters = coreCtvBannerAdRequestData.getParameters();
        final String biddingData = coreCtvBannerAdRequestData.getBiddingData();
        final AdTheme preferredTheme = coreCtvBannerAdRequestData.getPreferredTheme();
        InternalAdTheme internalAdTheme;
        // A null preferred theme stays null in the internal request, leaving the theme unset.
        if (preferredTheme != null) {
            final AdThemeFactory requestedAdThemeFactory = this.requestedAdThemeFactory;
            // The conversion is a static call, but this getClass call on the field still throws
            // NullPointerException when the factory is null, before any theme is converted.
            requestedAdThemeFactory.getClass();
            internalAdTheme = AdThemeFactory.toInternalTheme(preferredTheme);
        }
        else {
            internalAdTheme = null;
        }
        // Arguments are positional, so their order must match the internal request's constructor.
        return new InternalBannerRequest(adUnitId, contextQuery, contextTags, age, gender, location, parameters, biddingData, internalAdTheme);
    }

    public final InternalBannerSize toInternalSize(final CoreCtvBannerAdSize coreCtvBannerAdSize) {
        // Width and height pass through unchanged, e.g. 1920 by 1080 with FLEXIBLE becomes an
        // internal 1920 by 1080 FLEXIBLE size.
        final int width = coreCtvBannerAdSize.getWidth();
        final int height = coreCtvBannerAdSize.getHeight();
        InternalSizeType sizeType;
        // A null size type throws NullPointerException here, and an unmatched one throws.
        switch (coreCtvBannerAdSize.getSizeType()) {
            case FIXED:
                sizeType = InternalSizeType.FIXED;
                break;
            case FLEXIBLE:
                sizeType = InternalSizeType.FLEXIBLE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new InternalBannerSize(width, height, sizeType);
    }
}
