/*
 * The single shared instance sets a waiter's thread field with a plain assignment.
 */
package unnamed;

/**
 * Holds the helper that waiters use to record their thread.
 */
public final class AtomicHelper {
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    public void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
