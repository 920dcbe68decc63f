/*
 * completion must be non-null before context is read or resumeWith runs, since both dereference it
 * with !!. create builds a fresh continuation for a new call, while resumeWith drives one that
 * already exists.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend lambda's continuation: create binds a new one to a completion, invokeSuspend runs the
 * body, and a resume runs it again with the value and hands a finished result (or a failure) on to
 * the completion.
 */
abstract class SuspendLambdaBase(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<Any?>?
) : Continuation<Any?> {

    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failed result is rethrown by getOrThrow and caught below, so the completion
            // receives that failure without the body running.
            invokeSuspend(result.getOrThrow())
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        // COROUTINE_SUSPENDED means the body will resume this continuation later, so the
        // completion is left waiting.
        if (outcome !== COROUTINE_SUSPENDED) {
            completion!!.resumeWith(Result.success(outcome))
        }
    }
}
