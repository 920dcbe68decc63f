/*
 * Translates between public showcase types and internal yads types: request data and requested
 * sizes go inward, while response sizes, impression data and load errors come back out. Enum
 * conversions switch on ordinal-indexed tables in WhenMappings, and a constant with no case throws
 * NoWhenBranchMatchedException. CoreInternalCtvShowcaseConverter relies on it for ad info sizes
 * and impressions.
 */
package com.yandex.ads.ctv.showcase.converter;

import com.yandex.ads.ctv.banner.CoreCtvAdLoadError;
import com.yandex.ads.ctv.banner.CoreCtvImpressionData;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdRequestData;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdSize;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseResponseAdSize;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import yads.AdRequest;
import yads.AdThemeFactory;
import yads.ImpressionData;
import yads.InternalSize;
import yads.InternalSizeType;
import yads.LoadError;
import yads.ResponseAdSize;
import yads.ResponseSizeType;

public final class CtvShowcaseTypesConverter {
    private final AdThemeFactory requestedAdThemeFactory;

    public CtvShowcaseTypesConverter(AdThemeFactory requestedAdThemeFactory) {
        this.requestedAdThemeFactory = requestedAdThemeFactory;
    }

    public final CoreCtvImpressionData toCoreImpressionData(ImpressionData impressionData) {
        // A null impression gives null rather than an empty CoreCtvImpressionData.
        if (impressionData == null) {
            return null;
        }
        return new CoreCtvImpressionData(impressionData.data);
    }

    public final CoreCtvAdLoadError toCoreLoadError(LoadError loadError) {
        // Code, description, reason and error details are copied unchanged.
        return new CoreCtvAdLoadError(loadError.code, loadError.description, loadError.reason, loadError.errorDetails);
    }

    public final CoreCtvShowcaseResponseAdSize toCoreResponseAdSize(ResponseAdSize responseAdSize) {
        CoreCtvShowcaseResponseAdSize.SizeType sizeType;
        int width = responseAdSize.width;
        int height = responseAdSize.height;
        // $EnumSwitchMapping$1 holds 1 at slot 0 and 2 at slot 1, so ResponseSizeType ordinal 0
        // yields FIXED and ordinal 1 yields FLEXIBLE; a slot left at 0 reaches default and throws.
        switch (WhenMappings.$EnumSwitchMapping$1[responseAdSize.sizeType.ordinal()]) {
            case 1:
                sizeType = CoreCtvShowcaseResponseAdSize.SizeType.FIXED;
                break;
            case 2:
                sizeType = CoreCtvShowcaseResponseAdSize.SizeType.FLEXIBLE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new CoreCtvShowcaseResponseAdSize(width, height, sizeType);
    }

    public final AdRequest toInternalRequest(CoreCtvShowcaseAdRequestData coreAdRequestData) {
        // The arguments follow the request data field by field. Only the preferred theme is
        // converted, through AdThemeFactory.create, and a null theme is passed as null without
        // calling it.
        return new AdRequest(coreAdRequestData.getAdUnitId(), coreAdRequestData.getContextQuery(), coreAdRequestData.getContextTags(), coreAdRequestData.getAge(), coreAdRequestData.getGender(), coreAdRequestData.getLocation(), coreAdRequestData.getParameters(), coreAdRequestData.getBiddingData(), coreAdRequestData.getPreferredTheme() != null ? AdThemeFactory.create(coreAdRequestData.getPreferredTheme()) : null);
    }

    public final InternalSize toInternalSize(CoreCtvShowcaseAdSize size) {
        InternalSizeType internalSizeType;
        int width = size.getWidth();
        int height = size.getHeight();
        // This table is keyed by the constants' own ordinals, so FIXED reaches case 1 and FLEXIBLE
        // case 2 whatever their declared order.
        switch (WhenMappings.$EnumSwitchMapping$0[size.getSizeType().ordinal()]) {
            case 1:
                internalSizeType = InternalSizeType.FIXED;
                break;
            case 2:
                internalSizeType = InternalSizeType.FLEXIBLE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new InternalSize(width, height, internalSizeType);
    }

    public CtvShowcaseTypesConverter(AdThemeFactory adThemeFactory, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // If bit 1 of i is set, a new AdThemeFactory replaces the argument.
        this((i & 1) != 0 ? new AdThemeFactory() : adThemeFactory);
    }

    public CtvShowcaseTypesConverter() {
        this(null, 1, null);
    }

    /**
     * Both tables are filled once, when the class is first used, and map enum ordinals to switch
     * case numbers.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;
        public static final int[] $EnumSwitchMapping$1;

        static {
            int[] mapping = new int[CoreCtvShowcaseAdSize.SizeType.values().length];
            try {
                mapping[CoreCtvShowcaseAdSize.SizeType.FIXED.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[CoreCtvShowcaseAdSize.SizeType.FLEXIBLE.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$0 = mapping;
            // Maps ResponseSizeType ordinals to the cases of toCoreResponseAdSize.
            int[] responseMapping = new int[ResponseSizeType.values().length];
            try {
                // Fixed slot numbers tie ordinal 0 to FIXED and ordinal 1 to FLEXIBLE, so
                // reordering ResponseSizeType's constants changes the result.
                responseMapping[0] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                responseMapping[1] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$1 = responseMapping;
        }
    }
}
