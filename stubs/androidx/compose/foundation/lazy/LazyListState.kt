// Stand-in for Compose's LazyListState: the first visible item, moved by scrolling. The stand-in measures
// nothing, so no item is laid out (visibleItemsInfo is empty) and the viewport has no size.
package androidx.compose.foundation.lazy

class LazyListItemInfo(val index: Int, val offset: Int, val size: Int)

class LazyListLayoutInfo(
    val visibleItemsInfo: List<LazyListItemInfo> = emptyList(),
    val viewportStartOffset: Int = 0,
    val viewportEndOffset: Int = 0,
)

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    var firstVisibleItemIndex: Int = firstVisibleItemIndex
        private set

    var firstVisibleItemScrollOffset: Int = firstVisibleItemScrollOffset
        private set

    val layoutInfo: LazyListLayoutInfo get() = LazyListLayoutInfo()

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = scrollOffset
    }

    /** Moves the first item's offset by [delta] pixels; returns what was consumed. */
    fun scrollBy(delta: Float): Float {
        firstVisibleItemScrollOffset = (firstVisibleItemScrollOffset + delta.toInt()).coerceAtLeast(0)
        return delta
    }
}
