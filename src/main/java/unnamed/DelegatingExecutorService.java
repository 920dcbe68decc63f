/*
 * Adapts an ExecutorService to AbstractExecutorService, so tasks run on the wrapped executor while
 * their futures are created here. submit builds each task through newTaskFor, which wraps it in a
 * CallableFuture, then passes it to execute, which hands it to the delegate. close() adds an
 * orderly shutdown that blocks until the delegate has terminated.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Lifecycle calls go straight to the delegate. newTaskFor decides the future type, and the
 * ListenableFuture casts in submit rely on CallableFuture being one.
 */
public class DelegatingExecutorService extends AbstractExecutorService implements TaskRunner, AutoCloseable {
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService delegate) {
        if (delegate == null) {
            // A null delegate is rejected at construction; throw null raises a
            // NullPointerException.
            throw null;
        }
        this.delegate = delegate;
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        // The common ForkJoinPool is shared across the process and is left running, so close()
        // does nothing for it.
        if (this.delegate != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                // shutdown() refuses new tasks but lets queued ones finish; the loop below then
                // waits in one-day steps until the delegate reports termination.
                shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            // The first interrupt escalates to shutdownNow to cancel running work;
                            // later interrupts are absorbed and the wait goes on, so close()
                            // returns only once the delegate has terminated.
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // Throwing InterruptedException cleared the thread's interrupt status, so it
                    // is set again here for callers to see.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override // java.util.concurrent.ExecutorService, java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Callable callable) {
        // AbstractExecutorService.submit calls this before execute, so the future returned to the
        // caller is the same object the delegate runs.
        return new CallableFuture(callable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Example output: unnamed.DelegatingExecutorService@<hash>[<the delegate's own toString>].
        return super.toString() + "[" + String.valueOf(this.delegate) + "]";
    }

    public final ListenableFuture submitTask(Callable callable) {
        // Same as submit(Callable), but typed as ListenableFuture.
        return (ListenableFuture) super.submit(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        // The runnable is adapted to a Callable that returns obj, so both newTaskFor overloads
        // produce the same future type.
        return new CallableFuture(Executors.callable(runnable, obj));
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable) {
        // The declared return type stays Future to match the interface, but the object is the
        // CallableFuture built by newTaskFor.
        return (ListenableFuture) super.submit(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable, Object obj) {
        return (ListenableFuture) super.submit(runnable, obj);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }
}
