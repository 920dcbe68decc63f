package unnamed;

/**
 * Holds the helper that g0 waiters use to record their thread.
 */
public final class h0 {
    public static final h0 ATOMIC_HELPER = new h0();

    public void setThread(g0 waiter, Thread thread) {
        waiter.thread = thread;
    }
}
