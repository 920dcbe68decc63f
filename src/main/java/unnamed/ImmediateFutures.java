/*
 * Builds completedFuture once at class load by wrapping a callable that returns null in a
 * CallableFuture and running it at once.
 */
package unnamed;

/**
 * Futures that are done when they are made.
 */
public final class ImmediateFutures {
    /** Done, with the value null. */
    public static final ListenableFuture completedFuture = completed();

    private ImmediateFutures() {
    }

    private static ListenableFuture completed() {
        CallableFuture future = new CallableFuture(() -> null);
        future.run();
        return future;
    }
}
