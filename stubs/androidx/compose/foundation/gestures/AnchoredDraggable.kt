// Stand-in for Compose's anchored draggable: a state's offset between its anchors, and the scope that a
// drag moves it in.
package androidx.compose.foundation.gestures

/** The positions of a draggable's values: NaN for a value that is no anchor. */
interface DraggableAnchors<T> {
    fun positionOf(value: T): Float
}

interface AnchoredDragScope {
    fun dragTo(newOffset: Float, lastKnownVelocity: Float = 0f)
}

class AnchoredDraggableState<T> {
    /** The offset in pixels; NaN until a drag has set it. */
    var offset: Float = Float.NaN
}
