/*
 * A Serializable holder for a failure cause. Equality and hashCode follow the cause, and toString
 * prints Failure(cause).
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult implements Serializable {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        // getClass() on a null cause throws NullPointerException, so a null cause is rejected at
        // construction.
        cause.getClass();
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FailureResult) && kotlin.jvm.internal.Intrinsics.areEqual(this.cause, ((FailureResult) obj).cause);
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.cause + ")";
    }
}
