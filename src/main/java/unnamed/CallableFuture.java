/*
 * Wraps a Callable in a FutureTask and, once the task completes, runs every listener registered
 * through a Guava ExecutionList.
 */
package unnamed;

import com.google.common.util.concurrent.ExecutionList;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * A task of DelegatingExecutorService: runs its Callable once, then its listeners.
 */
public final class CallableFuture extends FutureTask implements ListenableFuture {
    public final ExecutionList listeners = new ExecutionList();

    public CallableFuture(Callable callable) {
        super(callable);
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        listeners.add(runnable, executor);
    }

    @Override
    protected void done() {
        // FutureTask calls done once, on success, failure or cancellation; ExecutionList.execute
        // runs the listeners added so far, and any listener added later runs at once.
        listeners.execute();
    }
}
