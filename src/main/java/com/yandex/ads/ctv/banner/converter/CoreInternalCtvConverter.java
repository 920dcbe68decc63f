/*
 * Translates internal ad results and data into the public CTV banner types. Binding results, click
 * results and click failure reasons are mapped here directly, while ad info sizes and impression
 * data go through a CtvBannerTypesConverter. wrapAd hands out wrappers that use this same
 * converter for all their translations. A result subtype that is neither success nor failure
 * throws NoWhenBranchMatchedException instead of falling back to a default.
 */
package com.yandex.ads.ctv.banner.converter;

import com.yandex.ads.ctv.banner.CoreCtvAdBindingFailure;
import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult;
import com.yandex.ads.ctv.banner.CoreCtvAdClickFailureReason;
import com.yandex.ads.ctv.banner.CoreCtvAdClickResult;
import com.yandex.ads.ctv.banner.CoreCtvBannerAd;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdInfo;
import com.yandex.ads.ctv.banner.CoreCtvImpressionData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import yads.BindingError;
import yads.BindingFailure;
import yads.BindingResult;
import yads.BindingSuccess;
import yads.InternalAd;
import yads.InternalAdInfo;
import yads.InternalClickFailure;
import yads.InternalClickReason;
import yads.InternalClickResult;
import yads.InternalClickSuccess;
import yads.InternalImpressionData;

public final class CoreInternalCtvConverter {
    /**
     * Handles size and impression conversion for this class; every constructor path sets it, using
     * a default instance when selected by the mask.
     */
    private final CtvBannerTypesConverter typesConverter;

    public CoreInternalCtvConverter() {
        // Passes mask 1, so the next constructor builds a new default CtvBannerTypesConverter,
        // which in turn gets its own default theme factory.
        this(null, 1, null);
    }

    public CoreInternalCtvConverter(final CtvBannerTypesConverter typesConverter) {
        this.typesConverter = typesConverter;
    }

    // Bit 0 of defaultsMask selects a default types converter
    public CoreInternalCtvConverter(final CtvBannerTypesConverter typesConverter, final int defaultsMask, final DefaultConstructorMarker marker) {
        // With bit 0 set the argument is ignored, so mask 1 always yields a fresh default; with
        // bit 0 clear, for example mask 2, the given converter is kept as is. The marker argument
        // is not used.
        this((defaultsMask & 1) != 0 ? new CtvBannerTypesConverter(null, 1, null) : typesConverter);
    }

    /**
     * Only the error's code and description are carried over.
     */
    private final CoreCtvAdBindingFailure toCoreBindingFailure(final BindingError bindingError) {
        return new CoreCtvAdBindingFailure(bindingError.code, bindingError.description);
    }

    private final CoreCtvAdClickFailureReason toCoreClickFailureReason(final InternalClickReason internalClickReason) {
        // The cases follow the declaration order of InternalClickReason, so reordering or
        // inserting constants there shifts every mapping; an ordinal above 4 throws.
        switch (internalClickReason.ordinal()) {
            case 0:
                return CoreCtvAdClickFailureReason.CLICK_HANDLING_FAILED;
            case 1:
                return CoreCtvAdClickFailureReason.URL_OPEN_FAILED;
            case 2:
                return CoreCtvAdClickFailureReason.DEEPLINK_OPEN_FAILED;
            case 3:
                return CoreCtvAdClickFailureReason.EMPTY_CLICK_URL;
            case 4:
                return CoreCtvAdClickFailureReason.NO_CLICK_HANDLER;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final CoreCtvBannerAdInfo toCoreAdInfo(final InternalAdInfo internalAdInfo) {
        // The id is copied unchanged; the size goes through the types converter, which throws for
        // a size type it does not recognise.
        return new CoreCtvBannerAdInfo(internalAdInfo.id, this.typesConverter.toCoreResponseAdSize(internalAdInfo.size));
    }

    /**
     * Success maps to a shared singleton and failure copies code and description. Any other type
     * throws NoWhenBranchMatchedException.
     */
    public final CoreCtvAdBindingResult toCoreBindingResult(final BindingResult bindingResult) {
        if (bindingResult instanceof BindingSuccess) {
            return CoreCtvAdBindingResult.Success.INSTANCE;
        }
        if (bindingResult instanceof BindingFailure) {
            return new CoreCtvAdBindingResult.Failure(this.toCoreBindingFailure(((BindingFailure)bindingResult).error));
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Success shares one singleton instance; failure maps the reason by ordinal and keeps the
     * description unchanged.
     */
    public final CoreCtvAdClickResult toCoreClickResult(final InternalClickResult internalClickResult) {
        if (internalClickResult instanceof InternalClickSuccess) {
            return CoreCtvAdClickResult.Success.INSTANCE;
        }
        if (internalClickResult instanceof InternalClickFailure) {
            return new CoreCtvAdClickResult.Failure(this.toCoreClickFailureReason(((InternalClickFailure)internalClickResult).reason), ((InternalClickFailure)internalClickResult).description);
        }
        throw new NoWhenBranchMatchedException();
    }

    public final CoreCtvImpressionData toCoreImpressionData(final InternalImpressionData internalImpressionData) {
        // Delegated as is, so a null argument yields null.
        return this.typesConverter.toCoreImpressionData(internalImpressionData);
    }

    public final CoreCtvBannerAd wrapAd(final InternalAd internalAd) {
        // Each call creates a new wrapper, so wrapping one ad twice gives two wrappers over the
        // same ad, both sharing this converter.
        return new CoreCtvBannerAdWrapper(internalAd, this);
    }
}
