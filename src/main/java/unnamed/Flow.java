/*
 * Declares collect, the suspend-style call that feeds values to a collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A flow: a stream of values that a collector takes.
 */
public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
