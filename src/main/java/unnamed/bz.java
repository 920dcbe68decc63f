package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A flow: a stream of values that a collector takes.
 */
public interface bz {
    Object a(cz collector, Continuation continuation);
}
