package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The sending side of a channel (kotlinx.coroutines' SendChannel), with the members ChildJobNode
 * serves.
 */
public interface PrimaryCallback {
    /** Sends element, suspending through continuation while the channel has no room. */
    Object send(Object element, Continuation continuation);

    /** Unit when element went in, a ChannelResult.Failed (ClosedResult once closed) when not. */
    Object trySend(Object element);
}
