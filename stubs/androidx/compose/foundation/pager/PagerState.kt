// Stand-in for Compose's PagerState: the current page of pageCount pages. The stand-in measures
// nothing and animates nothing, so a page scroll goes straight to its page and pixel scrolls
// consume nothing.
package androidx.compose.foundation.pager

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope

class PagerState(currentPage: Int = 0, private val pageCountProvider: () -> Int) {
    var currentPage: Int = currentPage
        private set

    val pageCount: Int get() = pageCountProvider()

    suspend fun animateScrollToPage(page: Int) {
        currentPage = page.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
    }

    suspend fun scroll(scrollPriority: MutatePriority = MutatePriority.Default, block: suspend ScrollScope.() -> Unit) {
        block(object : ScrollScope {
            override fun scrollBy(pixels: Float): Float = 0f
        })
    }
}
