/*
 * Runs the body of a producer as a two-step resumable state machine. On first invocation it calls
 * owner.finishClosed or owner.finishActive, depending on whether the producer's state is
 * ClosedState, and returns COROUTINE_SUSPENDED if that call suspends. When resumed, it rethrows
 * any failure in the incoming result. Either outcome, value or failure, is then delivered to the
 * owner's waiter continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalStdlibApi::class)
class ProducerBodyContinuation(
    @JvmField val owner: ProducerImpl<*>,
    completion: Continuation<Any?>?
) :
    SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * Each create builds a fresh instance for the same owner with label 0, so invoke always starts
     * from the first step.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProducerBodyContinuation(owner, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ProducerBodyContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val n = owner
        val cont = n.waiter
        val label = this.label
        var outcome = result
        var failure: Throwable? = null
        if (label == 0) {
            ResultUtils.throwOnFailure(outcome)
            try {
                // The label is set before the call, so a later resume goes to the label 1 branch
                // and does not call finish again.
                this.label = 1
                outcome = if (ProducerState.STATE.get(n) is ClosedState) n.finishClosed(this) else n.finishActive(this)
            } catch (e: Throwable) {
                failure = e
            }
            if (failure == null && outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else if (label != 1) {
            // Any label other than 0 or 1 means invokeSuspend ran without create and invoke first.
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        } else {
            try {
                // On resume, a failed Result is rethrown here and caught so it takes the same
                // failure path as an exception from the finish call.
                ResultUtils.throwOnFailure(outcome)
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure != null) {
            // A failure goes to the waiter. Mode 4 replaces the waiter's own resume mode only when
            // its dispatcher is the CoroutineDispatcher from its context.
            val dispatcher = cont.savedContext[CoroutineDispatcher.Key] as CoroutineDispatcher?
            if (dispatcher != null) {
                val dispatched = cont.delegate as? DispatchedContinuation<*>
                cont.resumeImpl(
                    CompletedExceptionally(failure, false),
                    if (dispatched?.dispatcher === dispatcher) 4 else cont.resumeMode,
                    null
                )
            } else {
                cont.resumeWith(Result.failure(failure))
            }
            return Unit
        }
        // Success is delivered the same way. resumeWithJob is used when the context holds a
        // CoroutineDispatcher.
        val dispatcher = cont.savedContext[CoroutineDispatcher.Key] as CoroutineDispatcher?
        if (dispatcher != null) {
            // The waiter is resumed through its dispatcher, which is found in the context saved
            // with it.
            cont.resumeWithJob(dispatcher, outcome)
            return Unit
        }
        // Without a dispatcher in the saved context, the waiter is resumed directly in the current
        // thread.
        cont.resumeWith(Result.success(outcome))
        return Unit
    }
}
