// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its minified name: a suspend lambda's own small base with create, invokeSuspend and resumeWith.
package e6

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

abstract class i(private val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?>, java.io.Serializable {

    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** Runs the body from its current label; [result] is the resumed value or a failure (see x1.b_2.m). */
    abstract fun invokeSuspend(result: Any): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    /** Resumes the body on its context's dispatcher, then hands the outcome to the completion. */
    override fun resumeWith(result: Result<Any?>) {
        // The body reads a failure the way the stdlib passes it; a null value arrives as Unit.
        val raw: Any = result.exceptionOrNull()?.let { x1.b_2.e(it) } ?: result.getOrNull() ?: Unit
        val context = context
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { step(raw) })
        } else {
            step(raw)
        }
    }

    private fun step(raw: Any) {
        val outcome = try {
            val value = invokeSuspend(raw)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }

    override fun toString(): String = "${javaClass.name}(arity $arity)"
}
