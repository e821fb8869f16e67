// Stand-in for the block that PendingRequestHolder.awaitRequest runs in coroutineScope (cb0.C),
// which no file holds: the holder's block runs under its lock (store), the scope's job recorded as
// the holder's pendingJob while it runs. kind is the lambda's case, as the first commit numbers
// them; this one has a single case. Nothing in the program creates a PendingRequestHolder.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class HolderScopeBlock(
    private val holder: PendingRequestHolder,
    private val block: jb2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = suspend {
        val job = scope.coroutineContext[Job]
        holder.store.withLock {
            (holder.pendingJob as java.util.concurrent.atomic.AtomicReference<Any?>).set(job)
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(it) }
            } finally {
                holder.pendingJob.compareAndSet(job, null)
            }
        }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
