/*
 * Pager helpers that animate to page 0 or 1 and step back or forward only when that page exists.
 * stopPagerScroll takes scroll control with an empty block, which interrupts a running scroll.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerState.scrollToFirstPage() {
    animateScrollToPage(0)
}

internal suspend fun PagerState.scrollToSecondPage() {
    animateScrollToPage(1)
}

internal suspend fun PagerState.scrollToPreviousPage() {
    if (currentPage - 1 >= 0) {
        animateScrollToPage(currentPage - 1)
    }
}

internal suspend fun PagerState.scrollToNextPage() {
    if (currentPage + 1 < pageCount) {
        animateScrollToPage(currentPage + 1)
    }
}

internal suspend fun PagerState.stopPagerScroll() {
    scroll(MutatePriority.Default) { }
}
