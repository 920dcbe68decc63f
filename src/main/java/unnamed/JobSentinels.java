/*
 * Two distinct symbols that JobState.close writes into closeHandler: an empty slot becomes
 * PENDING_CLOSE, and any other value becomes HANDLER_INVOKED.
 */
package unnamed;

/**
 * What a JobState's close-handler slot holds besides a handler (kotlinx.coroutines'
 * BufferedChannel symbols).
 */
public final class JobSentinels {
    /** Closed before any handler was installed: the next one installed runs at once. */
    public static final NamedSymbol PENDING_CLOSE = new NamedSymbol("CLOSE_HANDLER_CLOSED", 1, false);
    /** The handler has run. */
    public static final NamedSymbol HANDLER_INVOKED = new NamedSymbol("CLOSE_HANDLER_INVOKED", 1, false);

    /**
     * No instances are made; only the constants are used.
     */
    private JobSentinels() {
    }
}
