/*
 * Two pointer-input loops. handlePress consumes the first down, reports its position, then
 * consumes the up if one arrives before cancellation. trackPressed reports, for every Initial-pass
 * event, the negation of allPointersReleased.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal suspend fun AwaitPointerEventScope.handlePress(onPress: (Offset) -> Unit) {
    val down = awaitFirstDown()
    down.consume()
    onPress(down.position)
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}

internal suspend fun AwaitPointerEventScope.trackPressed(onPressedChange: (Boolean) -> Unit) {
    var event = awaitPointerEvent(PointerEventPass.Initial)
    // Never returns on its own and ends only when the pointer scope is cancelled.
    while (true) {
        onPressedChange(!allPointersReleased(event))
        event = awaitPointerEvent(PointerEventPass.Initial)
    }
}
