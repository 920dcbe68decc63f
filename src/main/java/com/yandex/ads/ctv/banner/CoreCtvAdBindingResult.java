/*
 * Models the outcome of binding an ad as one of two nested types: the shared Success singleton,
 * which carries no data, or a Failure holding a CoreCtvAdBindingFailure.
 */
package com.yandex.ads.ctv.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CoreCtvAdBindingResult {
    private CoreCtvAdBindingResult() {
    }

    /**
     * Nested subclasses pass null here; the marker only gives this constructor a signature
     * distinct from the private one.
     */
    public CoreCtvAdBindingResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Success extends CoreCtvAdBindingResult {
        public static final Success INSTANCE = new Success();

        private Success() {
            super(null);
        }
    }

    public static final class Failure extends CoreCtvAdBindingResult {
        private final CoreCtvAdBindingFailure error;

        public Failure(CoreCtvAdBindingFailure error) {
            super(null);
            this.error = error;
        }

        public final CoreCtvAdBindingFailure getError() {
            return this.error;
        }
    }
}
