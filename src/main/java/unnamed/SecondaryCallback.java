/*
 * Interface for the receiving side of a channel: non-blocking and suspending receives, iteration
 * and cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

/**
 * The receiving side of a channel (kotlinx.coroutines' ReceiveChannel), with the members
 * ChildJobNode serves.
 */
public interface SecondaryCallback {
    /** The next element, or a ChannelResult.Failed (ClosedResult once closed) when none is there. */
    Object tryReceive();

    /** receiveCatching: the next element or a ClosedResult, suspending through continuation. */
    Object receiveResult(Continuation continuation);

    /**
     * Iterates the received elements through JobStateIterator.
     */
    JobStateIterator iterator();

    /**
     * Cancels receiving, with cause as the reason.
     */
    void cancel(CancellationException cause);
}
