package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The invalidation tracker's refresh loop: a first refresh at once, then one on each request. */
class PrefsMigrator3(
    private val tracker: InvalidationHelper,
    private val requestRefresh: Runnable,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        requestRefresh.run()
        for (request in tracker.requests) {
            tracker.refresh(tracker.context.connection)
        }
    }

    companion object {
        /** The lock that a change of [entries] holds. */
        @JvmField
        val INSTANCE = Any()

        /** Under the same name, the pushes received (PushEntry), oldest first; replaced whole on change. */
        @JvmField
        @Volatile
        var entries: List<PushEntry> = emptyList()

        @JvmStatic
        fun setEntries(list: List<PushEntry>) {
            entries = list
        }

        /** The pushes of [sessionId]. */
        @JvmStatic
        fun entriesFor(sessionId: String?): List<PushEntry> = entries.filter { it.sessionId == sessionId }
    }
}
