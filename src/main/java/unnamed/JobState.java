/*
 * Keeps buffered elements and suspended receivers in two deques under this object's monitor.
 * trySend hands an element to the oldest waiting receiver or buffers it. receiveFrom takes a
 * buffered element or parks its continuation. close ends both paths once and resumes waiters only
 * after the monitor is released.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ClosedSendChannelException;

/**
 * A channel with no bound (kotlinx.coroutines' BufferedChannel at UNLIMITED): sends never wait,
 * receives wait for an element or the close. closeHandler holds the one close handler, or a
 * JobSentinels symbol.
 */
public class JobState {
    public static final AtomicReferenceFieldUpdater closeHandlerUpdater = AtomicReferenceFieldUpdater.newUpdater(JobState.class, Object.class, "closeHandler");
    public volatile Object closeHandler;

    private final ArrayDeque<Object> elements = new ArrayDeque<>();
    private final ArrayDeque<Continuation> receivers = new ArrayDeque<>();
    private boolean closed;
    private Throwable closeCause;

    public Throwable closeCause() {
        return closeCause;
    }

    public Object send(Object element, Continuation continuation) {
        if (trySend(element) instanceof ClosedResult) {
            // A ClosedResult means the channel is closed. The stored cause itself is thrown, even
            // when it is checked; after a normal close, ClosedSendChannelException is thrown.
            throw closeCause != null ? sneaky(closeCause) : new ClosedSendChannelException("Channel was closed");
        }
        return Unit.INSTANCE;
    }

    public Object trySend(Object element) {
        Continuation receiver;
        synchronized (this) {
            if (closed) {
                return new ClosedResult(closeCause);
            }
            // An element is buffered only when no receiver waits, so the buffer and the waiting
            // receivers are never both non-empty.
            receiver = receivers.poll();
            if (receiver == null) {
                elements.add(element);
                return Unit.INSTANCE;
            }
        }
        receiver.resumeWith(element);
        return Unit.INSTANCE;
    }

    public synchronized Object tryReceive() {
        if (!elements.isEmpty()) {
            return elements.poll();
        }
        // Buffered elements still drain after a normal close: send a, then close(null), then
        // tryReceive gives a and next a ClosedResult.
        return closed ? new ClosedResult(closeCause) : new ChannelResult.Failed();
    }

    /** The next element or a ClosedResult; suspends (COROUTINE_SUSPENDED) while there is neither. */
    public static Object receiveFrom(JobState state, Continuation continuation) {
        synchronized (state) {
            Object result = state.tryReceive();
            // Only a plain Failed, meaning open and empty, falls through. A ClosedResult is
            // returned even if it counts as Failed.
            if (!(result instanceof ChannelResult.Failed) || result instanceof ClosedResult) {
                return result;
            }
            state.receivers.add(continuation);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
    }

    /**
     * Closes once, with cause (null for a normal close); cancel also drops the queued elements.
     * Waiting receivers get a ClosedResult and the close handler runs. False when already closed.
     */
    public boolean close(Throwable cause, boolean cancel) {
        List<Continuation> waiting;
        synchronized (this) {
            if (closed) {
                return false;
            }
            closed = true;
            closeCause = cause;
            if (cancel) {
                elements.clear();
            }
            waiting = new ArrayList<>(receivers);
            receivers.clear();
        }
        for (Continuation receiver : waiting) {
            receiver.resumeWith(new ClosedResult(cause));
        }
        // A null slot becomes PENDING_CLOSE, so a handler installed later can see the close. The
        // old value runs only if it was a Function1, and only once, because closed stops a second
        // close.
        Object handler = closeHandlerUpdater.getAndUpdate(this, current -> current == null ? JobSentinels.PENDING_CLOSE : JobSentinels.HANDLER_INVOKED);
        if (handler instanceof Function1) {
            ((Function1) handler).invoke(cause);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
