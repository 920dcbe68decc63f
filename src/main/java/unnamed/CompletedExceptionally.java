/*
 * Holds the failure that a computation ended with, plus a mutable flag marking whether that
 * failure was handled.
 */
package unnamed;

/**
 * The state of a coroutine or continuation that ended with a failure, and whether that failure
 * was handled.
 */
public class CompletedExceptionally {
    public final Throwable cause;
    public boolean handled;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
