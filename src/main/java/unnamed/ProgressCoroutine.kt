/*
 * Animates the drag offset from its current value to the target's position, passing each frame's
 * value and velocity to state. A NaN start is treated as 0. A target whose position is NaN skips
 * the animation.
 */
package unnamed

import androidx.compose.animation.core.animate

suspend fun ProgressCoroutine(
    state: AnimationState,
    progressSource: ProgressSource,
    target: Any?,
    anchoredDragState: AnchoredDragState<*>,
    sampleInterval: Float,
) {
    val targetProgress = progressSource.positionOf(target)
    if (!targetProgress.isNaN()) {
        var previous = if (anchoredDragState.offsetState.floatValue.isNaN()) 0f else anchoredDragState.offsetState.floatValue
        val animationSpec = anchoredDragState.animationSettings.value.animationSpec
        animate(previous, targetProgress, sampleInterval, animationSpec) { value, velocity ->
            state.moveTo(value, velocity)
            previous = value
        }
    }
}
