// Stand-in for the pieces of Compose's gesture detection that the pointer-input files name under
// renamed names, over the pointer stand-in (androidx.compose.ui.input.pointer).
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange

/** True when no pointer of [event] is pressed. */
internal fun allPointersReleased(event: PointerEvent): Boolean = event.changes.all { !it.pressed }

/** How a press that may become a drag ended. */
enum class DragOutcome { Drag, Up, Cancel }

/** A drag's state: where it started, Unspecified until one has. */
class DragOffsetState {
    var offset: Offset = Offset.Unspecified
}

/**
 * Waits for the pressed first pointer to move past the touch slop from where it was first seen; the
 * drag state's offset is then where it started, and the moving change is consumed and returned. Null
 * when the pointer goes up first.
 */
internal suspend fun AwaitPointerEventScope.awaitDragStart(dragState: DragOffsetState): PointerInputChange? {
    var start: Offset? = null
    while (true) {
        val change = awaitPointerEvent().changes.firstOrNull() ?: continue
        if (!change.pressed) return null
        val from = start ?: change.previousPosition.also { start = it }
        if ((change.position - from).getDistance() >= viewConfiguration.touchSlop) {
            dragState.offset = from
            change.consume()
            return change
        }
    }
}
