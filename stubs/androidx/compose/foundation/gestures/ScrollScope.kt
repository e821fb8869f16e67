// Stand-in for Compose's ScrollScope: what a scroll block moves its state by.
package androidx.compose.foundation.gestures

interface ScrollScope {
    /** Moves by [pixels]; returns what was consumed. */
    fun scrollBy(pixels: Float): Float
}
