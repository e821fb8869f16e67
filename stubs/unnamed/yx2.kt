// Stand-in for kotlinx.coroutines' Job under an obfuscated name: a launched job handed on to the real one.
// Made with active (JobSupport's constructor, as CompletableChannel, a CompletableDeferred, is), it
// is a real CompletableDeferred: receiveOrSuspend awaits its value, enqueue completes it.
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@OptIn(InternalForInheritanceCoroutinesApi::class)
open class yx2(private val job: Job) : CoroutineJob, qx2, Job by job {
    constructor(active: Boolean) : this(CompletableDeferred<Any?>())

    /** await: the value, or COROUTINE_SUSPENDED until there is one. */
    fun receiveOrSuspend(continuation: Continuation<Any?>): Any? =
        suspend { (job as CompletableDeferred<*>).await() }.startCoroutineUninterceptedOrReturn(continuation)

    /** Completes with state: a failure when it is Closed, else the value. */
    @Suppress("UNCHECKED_CAST")
    fun enqueue(state: Any?): Boolean = (job as CompletableDeferred<Any?>).let {
        if (state is Closed) it.completeExceptionally(state.cause) else it.complete(state)
    }

    /** cancel under its obfuscated name. */
    fun e(cause: CancellationException?) = cancel(cause)

    /** await under its obfuscated name: the deferred job's value. */
    suspend fun A(): Any? = (job as kotlinx.coroutines.Deferred<*>).await()

    /** isActive under its obfuscated name. */
    fun b(): Boolean = isActive

    /** isCompleted under its obfuscated name (a view model drops its finished jobs by it). */
    override fun G(): Any = isCompleted
}
