// Stand-in for kotlin's SuspendLambda under an obfuscated name, for lambdas written with its
// obfuscated members: r is create (with the completion as an n81), t is invokeSuspend, n (the field)
// and p() the coroutine's context (empty without a completion); called as a function (xb2), it hands on to n(value, completion)
// with the completion as an n81. A resumption goes back through the context's dispatcher, as an
// intercepted continuation would, and the finished body's outcome goes to the completion.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

abstract class r86(arity: Int, private val completion: Continuation<Any?>?) : n81, xb2 {
    /** The context of the completion this coroutine runs for; null until it is given one. */
    @JvmField
    val n: t91 = ContextView.of(completion?.context ?: kotlin.coroutines.EmptyCoroutineContext)

    /** create; a lambda that is only invoked directly, never created anew, leaves it unwritten, as kotlin's does. */
    open fun r(n: n81, s: Any?): n81 = throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun t(o: Any?): Any?

    /** invoke as a one-argument lambda writes it (a lambda of more arguments is invoked by its own arity): create makes a fresh copy, which runs its body. */
    override fun n(first: Any?, second: Any?): Any? = (r(second as n81, first) as r86).t(dt6.a)

    final override fun invoke(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return n(first, asN81(second as Continuation<Any?>))
    }

    /** getContext. */
    fun p(): t91 = ContextView.of(context)

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: kotlin.Result<Any?>) {
        val context = context
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resumeHere(result) })
        } else {
            resumeHere(result)
        }
    }

    /** Runs the body from where it stopped; when it ends, its outcome goes to the completion. */
    private fun resumeHere(result: kotlin.Result<Any?>) {
        val outcome = try {
            // The body reads a failure as kotlin's boxed failure, as throwOnFailure (wn3.X) expects.
            val value = t(result.exceptionOrNull()?.let { ResultBoxes.failure(it) } ?: result.getOrNull())
            if (value === da1.COROUTINE_SUSPENDED) return
            kotlin.Result.success(value)
        } catch (e: Throwable) {
            kotlin.Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }

    private companion object {
        fun asN81(completion: Continuation<Any?>): n81 = completion as? n81 ?: object : n81 {
            override val context: CoroutineContext get() = completion.context
            override fun resumeWith(result: kotlin.Result<Any?>) = completion.resumeWith(result)
        }
    }
}
