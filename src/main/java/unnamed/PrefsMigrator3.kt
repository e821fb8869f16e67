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
}
