// Stand-in for Compose's animateScrollBy: with no animation, the scroll goes straight to its end.
package androidx.compose.foundation.gestures

import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.animateScrollBy(value: Float): Float = scrollBy(value)
