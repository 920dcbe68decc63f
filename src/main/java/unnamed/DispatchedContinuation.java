/*
 * Base continuation that keeps the coroutine dispatcher it resumes through; subclasses supply the
 * context and the resume logic.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A continuation that resumes through a dispatcher.
 */
public abstract class DispatchedContinuation<T> implements Continuation<T> {
    public final CoroutineDispatcher dispatcher;

    public DispatchedContinuation(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
