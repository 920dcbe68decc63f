package yads;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the context a timed load runs in. The stand-in answers at once, so it runs in the
 * dispatcher as given.
 */
public final class AdDispatchers {
    private AdDispatchers() {
    }

    public static CoroutineContext wrap(long timeout, CoroutineDispatcher dispatcher) {
        return dispatcher;
    }
}
