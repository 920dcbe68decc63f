/*
 * Holds the state of one pending select: the continuation waiting for its result and a state field
 * that is changed atomically through ProducerState.STATE. Subclasses decide how to finish,
 * depending on whether the select is closed or still active.
 */
package unnamed;

/**
 * A select of the old implementation: the continuation that waits for its result, its state
 * (ClosedState once done), and the two ways to finish it.
 */
public abstract class ProducerImpl<R> {
    public ResumableContinuation waiter;
    public volatile Object state;

    public abstract Object finishClosed(Object continuation);

    public abstract Object finishActive(Object continuation);
}
