/*
 * An exceptional completion created when a cancellable continuation is cancelled. It carries the
 * given cause, or a new CancellationException naming the continuation when the cause is null. It
 * also holds an int flag that starts at 0 and is exposed through the static resumedUpdater so it
 * can be changed atomically.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletedExceptionally;

public final class CancelledContinuation extends CompletedExceptionally {
    /**
     * The updater finds its field by name at class load, so the string must stay in step with the
     * volatile int field below.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");
    private volatile int _resumed$volatile = 0;

    public CancelledContinuation(CancellableContinuation cancellableContinuation, Throwable cause, boolean handled) {
        super(cause == null ? new CancellationException("Continuation " + cancellableContinuation + " was cancelled normally") : cause, handled);
    }
}
