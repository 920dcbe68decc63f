/*
 * A single mutable, unsynchronized slot that starts null.
 */
package unnamed;

/** A task waiting to run once (androidx.activity's fully-drawn reporter), for DispatchRunnable2 case 5. */
public final class PendingRunnableHolder {
    public Runnable pending;
}
