/*
 * Models the outcome of loading a banner ad: a Success wrapping the loaded CoreCtvBannerAd, or a
 * Failure wrapping a CoreCtvAdLoadError. Unlike the click and binding results, Success here holds
 * a value, so it has no shared instance.
 */
package com.yandex.ads.ctv.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CoreCtvBannerAdLoadResult {
    private CoreCtvBannerAdLoadResult() {
    }

    public CoreCtvBannerAdLoadResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Success extends CoreCtvBannerAdLoadResult {
        private final CoreCtvBannerAd value;

        /**
         * The ad is stored without a null check.
         */
        public Success(CoreCtvBannerAd value) {
            super(null);
            this.value = value;
        }

        public final CoreCtvBannerAd getValue() {
            return this.value;
        }
    }

    public static final class Failure extends CoreCtvBannerAdLoadResult {
        private final CoreCtvAdLoadError error;

        public Failure(CoreCtvAdLoadError error) {
            super(null);
            this.error = error;
        }

        public final CoreCtvAdLoadError getError() {
            return this.error;
        }
    }
}
