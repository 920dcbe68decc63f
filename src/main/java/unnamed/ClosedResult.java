/*
 * Failed channel result that carries an optional cause; equality, hashing and text are all based
 * on that cause.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelResult;

public final class ClosedResult extends ChannelResult.Failed {

    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClosedResult) && AbstractValueDecoder.nullSafeEquals(this.cause, ((ClosedResult) obj).cause);
    }

    @Override
    public final int hashCode() {
        // A null cause hashes to 0, which fits equals, since two null-cause results compare equal;
        // toString then prints Closed(null).
        Throwable th = this.cause;
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
