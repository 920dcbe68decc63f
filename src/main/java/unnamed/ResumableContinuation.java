/*
 * Continuation that always reports a suspended result to its caller. The real value arrives later
 * through resumeWith, which forwards it to the wrapped delegate. The context is fixed when the
 * object is built.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A cancellable continuation: the caller suspends (getResult) and a later resume goes on to the
 * delegate.
 */
public class ResumableContinuation implements Continuation<Object> {
    public final int resumeMode;
    public final Continuation delegate;
    public final CoroutineContext savedContext;

    public ResumableContinuation(int resumeMode, Continuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
        // Captured once, so later changes to the delegate's context are not seen.
        this.savedContext = delegate.getContext();
    }

    public void initCancellability() {
    }

    public Object getResult() {
        // Always returns the suspended marker, so the caller suspends and gets its value only
        // through a resume.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public CoroutineContext getContext() {
        return savedContext;
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    /** Resumes with a state; a CompletedExceptionally state resumes with its cause. */
    public void resumeImpl(Object state, int mode, Object onCancellation) {
        // A CompletedExceptionally state is wrapped with createFailure, so the delegate sees a
        // failed Result carrying the cause. Any other state passes through unchanged, and mode and
        // onCancellation are not read.
        resumeWith(state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state);
    }

    public void resumeWithJob(CoroutineDispatcher dispatcher, Object value) {
        // The dispatcher is not used, so the delegate resumes on the calling thread.
        resumeWith(value);
    }
}
