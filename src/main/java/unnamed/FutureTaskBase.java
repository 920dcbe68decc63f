/*
 * Abstract contract only: compute produces the value, onSuccess and onFailure receive the outcome,
 * and isDone and pendingToString report progress.
 */
package unnamed;

/**
 * A task whose computed value or failure completes a future; CallableFutureTask is one.
 */
public abstract class FutureTaskBase {
    public abstract void onFailure(Throwable th);

    public abstract void onSuccess(Object obj);

    public abstract boolean isDone();

    public abstract Object compute() throws Exception;

    public abstract String pendingToString();
}
