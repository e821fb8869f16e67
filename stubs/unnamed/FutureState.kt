// Stand-in for kotlinx.coroutines' CancellableContinuationImpl under a renamed name, the members that
// FutureCompletion (its parent's cancel and resume handlers, which nothing in the program creates)
// calls: result is the continuation it resumes, an AsyncResult when that is a dispatched one;
// toThrowable is the cause a cancelled parent job gives; setException cancels it, setValue resumes
// it, complete with a result (GatewayProbeTask), finish lets go of the parent (nothing is held here).
// xb0, ActionCoroutine's, is one.
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

abstract class FutureState(@JvmField val result: Any?) {
    @OptIn(InternalCoroutinesApi::class)
    fun toThrowable(job: Any?): Throwable = (job as Job).getCancellationException()

    fun hasAsyncResult(): Boolean = result is AsyncResult

    abstract fun setException(error: Throwable)

    abstract fun setValue(value: Any?)

    open fun finish() {}

    /** Resumes it with a result: a [ResultFailure]'s exception, else the value (GatewayProbeTask's failed probe). */
    fun complete(result: Any?) = if (result is ResultFailure) setException(result.exception) else setValue(result)
}
