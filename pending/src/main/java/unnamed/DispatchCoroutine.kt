/*
 * Runs one pass of pointer-gesture handling as a suspend function over AwaitPointerEventScope, in
 * one of two modes chosen by the private constructor's Int tag. The five untyped fields hold
 * different values in each mode, and invoke casts them back. Mode 0 waits for the first down and
 * hands it on. Mode 1 starts a reset of the PressScope, then follows one press from down to up or
 * cancellation. The later press work is launched through launchAfterReset with the reset job.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * One pass of a pointer gesture. The first constructor hands the first down
 * event to [handleFirstDown]; the second follows a press from down to up and
 * reports the tap position.
 */
class DispatchCoroutine private constructor(
    private val mode: Int,
    private val activity: GestureHost?,
    private val intent: Any,
    private val javaClass: Any,
    private val onComplete: Any,
    private val onError: Any,
) : suspend (AwaitPointerEventScope) -> Unit {

    /**
     * Mode 0 stores its typed arguments in the untyped fields, so their order must match the casts
     * in the mode 0 branch of invoke.
     */
    constructor(
        activity: GestureHost,
        intent: GestureSettings,
        javaClass: Function2<*, *, *>,
        onComplete: Function0<*>,
        onError: GestureFeedback,
    ) : this(0, activity, intent, javaClass, onComplete, onError)

    /**
     * Mode 1 puts scope in intent, onPress in javaClass, onTap in onComplete and pressScope in
     * onError, and the else branch reads them back from those same slots.
     */
    constructor(
        scope: CoroutineScope,
        onTap: (Offset) -> Unit,
        onPress: suspend PressScope.(Offset) -> Unit,
        pressScope: PressScope,
    ) : this(1, null, scope, onPress, onTap, pressScope)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        // Only the two constructors set mode, to 0 or 1, so the else branch is the press-tracking
        // mode.
        when (mode) {
            0 -> {
                // The Initial pass with requireUnconsumed = false sees the down before child
                // handlers do, even if the down was already consumed.
                val down = pointerScope.awaitFirstDown(
                    requireUnconsumed = false,
                    pass = PointerEventPass.Initial,
                )
                pointerScope.handleFirstDown(
                    down,
                    activity as GestureHost,
                    intent as GestureSettings,
                    javaClass as Function2<*, *, *>,
                    onComplete as Function0<*>,
                    onError as GestureFeedback,
                )
            }
            else -> {
                val scope = intent as CoroutineScope
                val pressScope = onError as PressScope
                // UNDISPATCHED runs the reset right away up to its first suspension, before the
                // first down is awaited, and its Job is kept for the later launches.
                val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    pressScope.reset()
                }
                val down = pointerScope.awaitFirstDown()
                down.consume()
                val onPress = javaClass as suspend PressScope.(Offset) -> Unit
                // The identity check skips launching a press handler when onPress is the
                // noPressGesture sentinel.
                if (onPress !== noPressGesture) {
                    scope.launchAfterReset(resetJob) { onPress(pressScope, down.position) }
                }
                // Returns null when the gesture is cancelled instead of ending in an up.
                val up = pointerScope.waitForUpOrCancellation(PointerEventPass.Main)
                if (up == null) {
                    // The press was cancelled before the pointer went up
                    scope.launchAfterReset(resetJob) { pressScope.cancel() }
                } else {
                    // The up is consumed before the release is launched and before onTap gets the
                    // up position.
                    up.consume()
                    scope.launchAfterReset(resetJob) { pressScope.release() }
                    (onComplete as (Offset) -> Unit)(up.position)
                }
            }
        }
    }
}
