/*
 * Models the outcome of loading a showcase ad as Success, which holds the loaded
 * CoreCtvShowcaseAd, or Failure, which holds the CoreCtvAdLoadError. Callers tell the two apart by
 * type and then read getValue or getError.
 */
package com.yandex.ads.ctv.showcase;

import com.yandex.ads.ctv.banner.CoreCtvAdLoadError;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CoreCtvShowcaseAdLoadResult {

    public static final class Failure extends CoreCtvShowcaseAdLoadResult {
        private final CoreCtvAdLoadError error;

        public Failure(CoreCtvAdLoadError error) {
            super(null);
            this.error = error;
        }

        public final CoreCtvAdLoadError getError() {
            return this.error;
        }
    }

    public static final class Success extends CoreCtvShowcaseAdLoadResult {
        private final CoreCtvShowcaseAd value;

        public Success(CoreCtvShowcaseAd value) {
            super(null);
            this.value = value;
        }

        public final CoreCtvShowcaseAd getValue() {
            return this.value;
        }
    }

    private CoreCtvShowcaseAdLoadResult() {
    }

    /**
     * Both subclasses reach the private constructor through this one, passing null for the unused
     * marker.
     */
    public CoreCtvShowcaseAdLoadResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
