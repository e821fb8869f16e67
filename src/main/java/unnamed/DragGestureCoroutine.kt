package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

/**
 * Waits up to [timeoutMillis] for a drag to start. Reports a drag if one started and the
 * drag state has a known offset; otherwise consumes a release or reports a cancellation.
 */
internal fun dragOrReleaseBlock(
    timeoutMillis: Long,
    dragState: DragOffsetState,
): suspend AwaitPointerEventScope.() -> DragOutcome = {
    val change = withTimeoutOrNull(timeoutMillis) { awaitDragStart(dragState) }
    if (change != null && dragState.offset.isSpecified) {
        DragOutcome.Drag
    } else {
        // After a timeout or an unspecified offset, the latest event decides: a lifted first
        // pointer is consumed and ends as Up, so other handlers skip it; anything else cancels.
        val first = currentEvent.changes.first()
        if (first.changedToUp()) {
            first.consume()
            DragOutcome.Up
        } else {
            DragOutcome.Cancel
        }
    }
}

/**
 * Waits for a down event that happens at least the double-tap minimum time after [firstUp].
 */
internal fun secondDownBlock(
    firstUp: PointerInputChange,
): suspend AwaitPointerEventScope.() -> PointerInputChange = {
    val minUptime = firstUp.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
    var change: PointerInputChange
    do {
        // Downs before minUptime are skipped, so two taps closer together than the double-tap
        // minimum are never paired.
        change = awaitFirstDown()
    } while (change.uptimeMillis < minUptime)
    change
}
