/*
 * An async command that does no work and returns the shared, already completed future.
 */
package unnamed;

public final class DefaultAsyncCommand implements ConnectedControllersManager.AsyncCommand {
    @Override
    public final ListenableFuture run() {
        return ImmediateFutures.completedFuture;
    }
}
