package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** A list's scroll state, which the list's jobs move. */
open class ListStateHolder(@JvmField val listState: LazyListState = LazyListState())

/** The rows a list is asked to show, one index at a time. */
class ScrollSource(@JvmField val requests: MutableSharedFlow<Int> = MutableSharedFlow(extraBufferCapacity = 1))

/** Asks a list to go back to its top. */
class ResetSource(@JvmField val resets: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1))

/** Scrolls the list to each row asked for (RemoteActionCoroutine case 10). */
class FlowCollectCoroutine(
    private val holder: ListStateHolder,
    private val source: ScrollSource,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.requests.collect { holder.listState.scrollToItem(it) }
}
