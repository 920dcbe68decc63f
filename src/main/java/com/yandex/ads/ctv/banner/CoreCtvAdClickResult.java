/*
 * Models the outcome of an ad click as either the data-free Success singleton or a Failure that
 * pairs a CoreCtvAdClickFailureReason with a free-text message.
 */
package com.yandex.ads.ctv.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CoreCtvAdClickResult {
    private CoreCtvAdClickResult() {
    }

    public CoreCtvAdClickResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Success extends CoreCtvAdClickResult {
        public static final Success INSTANCE = new Success();

        private Success() {
            super(null);
        }
    }

    public static final class Failure extends CoreCtvAdClickResult {
        private final String message;
        private final CoreCtvAdClickFailureReason reason;

        /**
         * The reason comes before the message here, and both are stored with no null check, so
         * either getter may return null.
         */
        public Failure(CoreCtvAdClickFailureReason reason, String message) {
            super(null);
            this.reason = reason;
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        public final CoreCtvAdClickFailureReason getReason() {
            return this.reason;
        }
    }
}
