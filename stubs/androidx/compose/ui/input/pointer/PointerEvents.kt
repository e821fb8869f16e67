// Stand-in for Compose's pointer input: events as plain data (each pointer's change from its previous
// position and press), and the scope that a gesture block reads them in, suspending on a channel of
// events. The stand-in has one handler per stream, so every pass sees the same event; nothing in the
// screen as text sends pointer events (a tap goes to a node by its text).
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewConfiguration
import kotlinx.coroutines.channels.ReceiveChannel

enum class PointerEventPass { Initial, Main, Final }

class PointerInputChange(
    val position: Offset,
    val uptimeMillis: Long,
    val pressed: Boolean,
    val previousPosition: Offset,
    val previousPressed: Boolean,
) {
    var isConsumed: Boolean = false
        private set

    /** Marks the change as used, so that other handlers skip it. */
    fun consume() {
        isConsumed = true
    }
}

class PointerEvent(val changes: List<PointerInputChange>)

fun PointerInputChange.changedToDown(): Boolean = !isConsumed && changedToDownIgnoreConsumed()

fun PointerInputChange.changedToDownIgnoreConsumed(): Boolean = !previousPressed && pressed

fun PointerInputChange.changedToUp(): Boolean = !isConsumed && previousPressed && !pressed

class AwaitPointerEventScope(
    private val events: ReceiveChannel<PointerEvent>,
    val viewConfiguration: ViewConfiguration = ViewConfiguration(),
) {
    /** The last event received (none before the first). */
    var currentEvent: PointerEvent = PointerEvent(emptyList())
        private set

    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent {
        currentEvent = events.receive()
        return currentEvent
    }

    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis) { block() }
}
