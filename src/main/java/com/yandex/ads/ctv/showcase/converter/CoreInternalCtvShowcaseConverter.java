/*
 * Serves CoreCtvShowcaseAdWrapper in both directions: wrapAd gives each wrapper a reference to
 * this converter, and the wrapper calls back here to convert binding results, ad info, clicks and
 * impressions. Sizes and impression data are handed on to the CtvShowcaseTypesConverter held in a
 * field; the no-argument constructor builds that converter with a new AdThemeFactory.
 */
package com.yandex.ads.ctv.showcase.converter;

import com.yandex.ads.ctv.banner.CoreCtvAdBindingFailure;
import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult;
import com.yandex.ads.ctv.banner.CoreCtvAdClickFailureReason;
import com.yandex.ads.ctv.banner.CoreCtvAdClickResult;
import com.yandex.ads.ctv.banner.CoreCtvImpressionData;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAd;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdInfo;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import yads.AdInfo;
import yads.BindingFailureInfo;
import yads.BindingResult;
import yads.BindingSuccess;
import yads.ClickFailure;
import yads.ClickFailureReason;
import yads.ClickResult;
import yads.ClickSuccess;
import yads.ImpressionData;
import yads.InternalAd;
import yads.BindingFailure;

/**
 * Maps internal yads results and ad data to the public core types, and wraps internal ads. A
 * result subclass that is neither success nor failure throws NoWhenBranchMatchedException.
 */
public final class CoreInternalCtvShowcaseConverter {
    private final CtvShowcaseTypesConverter typesConverter;

    public CoreInternalCtvShowcaseConverter(CtvShowcaseTypesConverter typesConverter) {
        this.typesConverter = typesConverter;
    }

    private final CoreCtvAdBindingFailure toCoreBindingFailure(BindingFailureInfo bindingFailureInfo) {
        // Only the failure's code and description are copied.
        return new CoreCtvAdBindingFailure(bindingFailureInfo.code, bindingFailureInfo.description);
    }

    private final CoreCtvAdClickFailureReason toCoreClickFailureReason(ClickFailureReason clickFailureReason) {
        // The ordinal indexes WhenMappings.$EnumSwitchMapping$0, whose values 1 to 5 pick the
        // cases; a slot left at 0 reaches default and throws NoWhenBranchMatchedException.
        // Example: slot 2 holds 3, giving DEEPLINK_OPEN_FAILED.
        switch (WhenMappings.$EnumSwitchMapping$0[clickFailureReason.ordinal()]) {
            case 1:
                return CoreCtvAdClickFailureReason.CLICK_HANDLING_FAILED;
            case 2:
                return CoreCtvAdClickFailureReason.URL_OPEN_FAILED;
            case 3:
                return CoreCtvAdClickFailureReason.DEEPLINK_OPEN_FAILED;
            case 4:
                return CoreCtvAdClickFailureReason.EMPTY_CLICK_URL;
            case 5:
                return CoreCtvAdClickFailureReason.NO_CLICK_HANDLER;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final CoreCtvShowcaseAdInfo toCoreAdInfo(AdInfo adInfo) {
        // The ID is passed through unchanged and the size is converted by typesConverter.
        return new CoreCtvShowcaseAdInfo(adInfo.id, this.typesConverter.toCoreResponseAdSize(adInfo.size));
    }

    public final CoreCtvAdBindingResult toCoreBindingResult(BindingResult bindingResult) {
        if (bindingResult instanceof BindingSuccess) {
            return CoreCtvAdBindingResult.Success.INSTANCE;
        }
        if (bindingResult instanceof BindingFailure) {
            return new CoreCtvAdBindingResult.Failure(toCoreBindingFailure(((BindingFailure) bindingResult).info));
        }
        throw new NoWhenBranchMatchedException();
    }

    public final CoreCtvAdClickResult toCoreClickResult(ClickResult clickResult) {
        if (clickResult instanceof ClickSuccess) {
            return CoreCtvAdClickResult.Success.INSTANCE;
        }
        if (clickResult instanceof ClickFailure) {
            ClickFailure clickFailure = (ClickFailure) clickResult;
            // The message is passed along unchanged beside the mapped reason.
            return new CoreCtvAdClickResult.Failure(toCoreClickFailureReason(clickFailure.reason), clickFailure.message);
        }
        throw new NoWhenBranchMatchedException();
    }

    public final CoreCtvImpressionData toCoreImpressionData(ImpressionData impressionData) {
        return this.typesConverter.toCoreImpressionData(impressionData);
    }

    public final CoreCtvShowcaseAd wrapAd(InternalAd internalAd) {
        // Each call creates a new wrapper, even for the same internal ad.
        return new CoreCtvShowcaseAdWrapper(internalAd, this);
    }

    public CoreInternalCtvShowcaseConverter(CtvShowcaseTypesConverter ctvShowcaseTypesConverter, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // If bit 1 of i is set, no converter was supplied, so a default one is built, and that
        // default in turn gets a new AdThemeFactory.
        this((i & 1) != 0 ? new CtvShowcaseTypesConverter(null, 1, null) : ctvShowcaseTypesConverter);
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Maps ClickFailureReason ordinals to the cases of toCoreClickFailureReason.
            int[] mapping = new int[ClickFailureReason.values().length];
            try {
                // Slots 0 to 4 get values 1 to 5, tying reason ordinal n to case n + 1, so
                // reordering ClickFailureReason's constants changes which core reason is returned.
                mapping[0] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[2] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[3] = 4;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[4] = 5;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }

    public CoreInternalCtvShowcaseConverter() {
        // Selects the default CtvShowcaseTypesConverter by passing bit 1 with a null argument.
        this(null, 1, null);
    }
}
