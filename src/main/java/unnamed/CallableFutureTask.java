/*
 * Runs an IoCallable as a task whose outcome is reported through a TaskFuture. compute runs the
 * callable and yields null, onSuccess and onFailure copy the outcome into the future, and isDone
 * reads that future's state.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class CallableFutureTask extends FutureTaskBase {

    public final DirectExecutor dispatcher = DirectExecutor.INSTANCE;

    public final TaskFuture completionFuture;

    public final IoCallable callable;

    public final TaskFuture resultFuture;

    /**
     * Both future fields receive the same object, so completion and result go to one future.
     */
    public CallableFutureTask(TaskFuture future, IoCallable callable) {
        super();
        this.resultFuture = future;
        this.completionFuture = future;
        this.callable = callable;
    }

    @Override
    public final void onFailure(Throwable th) {
        TaskFuture future = this.completionFuture;
        future.task = null;
        // Each outcome first clears the future's task link. An ExecutionException is unwrapped so
        // the future stores its cause, and a cancellation cancels the future with false instead of
        // recording an error.
        if (th instanceof ExecutionException) {
            future.setException(((ExecutionException) th).getCause());
        } else if (th instanceof CancellationException) {
            future.cancel(false);
        } else {
            future.setException(th);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.completionFuture.task = null;
        this.resultFuture.set(obj);
    }

    @Override
    public final boolean isDone() {
        return this.completionFuture.isDone();
    }

    @Override
    public final Object compute() throws IOException {
        this.callable.call();
        return null;
    }

    @Override
    public final String pendingToString() {
        return this.callable.toString();
    }
}
