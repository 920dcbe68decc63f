/*
 * Keeps a coroutine job's context and state and lets it be cancelled once. cancelInternal passes
 * the cause to cancelSelf, which records it under the job's lock and then calls the onCancelled
 * hook. onCompleted and onCancelled are empty hooks for subclasses to fill.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine's job (kotlinx.coroutines' AbstractCoroutine over JobSupport): its context, its state
 * and the steps of cancelling it.
 */
public abstract class AbstractJob extends JobNode {
    public final CoroutineContext context;
    /** Null while active; a CompletedExceptionally once cancelled. */
    private volatile Object state;

    public AbstractJob(CoroutineContext context, boolean active) {
        super(active);
        this.context = context;
    }

    public Object currentState() {
        return state;
    }

    public String cancellationMessage() {
        return getClass().getSimpleName() + " was cancelled";
    }

    public void cancelInternal(CancellationException cause) {
        cancelSelf(cause);
    }

    /**
     * Ends the job with cause, once, and tells onCancelled; a cancellation counts as handled, as
     * JobSupport's parent handling makes it.
     */
    public void cancelSelf(CancellationException cause) {
        // The check and the set share the lock, so two threads cancelling together record only one
        // cause; onCancelled runs after the lock is released.
        synchronized (this) {
            if (state instanceof CompletedExceptionally) {
                return;
            }
            state = new CompletedExceptionally(cause, true);
        }
        onCancelled(cause, true);
    }

    public void onCancelled(Throwable cause, boolean handled) {
    }

    public void onCompleted(Object value) {
    }
}
