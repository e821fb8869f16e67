package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// Two-way syncing of a value between two holders (CoroutineTask variants 18, 22, 23): each job
// copies one holder's value into the other as it changes.

/** A value that a sync job reads from and writes to. */
open class SyncTarget(initial: Any? = null) {
    @JvmField
    val value = MutableStateFlow(initial)
}

/** The value a sync plans to reach. */
class SyncPlan(initial: Any? = null) : SyncTarget(initial)

/** A session's side of a sync. */
class SessionTarget(initial: Any? = null) : SyncTarget(initial)

/** A session target bound to what shows it. */
class SessionBinding(@JvmField val target: SessionTarget)

/** Counts the values copied through one link of a sync (kind is the link's kind). */
class ComponentTree2(@JvmField val kind: Int, @JvmField val target: SessionTarget, @JvmField val binding: SessionBinding) {
    @JvmField
    var copies = 0
}

/** Copies [from]'s value into [to] whenever it changes. */
private suspend fun copyValues(from: SyncTarget, to: SyncTarget, link: ComponentTree2?) {
    from.value.collect {
        if (to.value.value != it) {
            to.value.value = it
            if (link != null) link.copies++
        }
    }
}

/** Kind 1 copies the target into the plan, kind 2 the plan into the target. */
class SyncJob(private val target: SyncTarget, private val plan: SyncPlan, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        if (kind == 1) copyValues(target, plan, null) else copyValues(plan, target, null)
}

/** Copies [from] into [to]. */
class SessionSyncJob(private val from: SyncTarget, private val to: SyncTarget, continuation: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    constructor(from: SyncTarget, to: SyncTarget, continuation: Continuation<*>?) : this(from, to, continuation, 0)

    override suspend fun invoke(scope: CoroutineScope) = copyValues(from, to, null)
}

/** Copies the sync's value into the bound session target, through [link]. */
class TaxaResponse(
    private val binding: SessionBinding,
    private val target: SessionTarget,
    private val sync: SyncTarget,
    private val link: ComponentTree2,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = copyValues(sync, binding.target, link)
}

/** Clears the session target when the sync's value is gone (null), through [link]. */
class deleteSession(
    private val target: SessionTarget,
    private val sync: SyncTarget,
    private val link: ComponentTree2,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sync.value.collect {
            if (it == null && target.value.value != null) {
                target.value.value = null
                link.copies++
            }
        }
    }
}
