// Stand-in for Compose's animation core: specs, a float animation's state, and a decay run. The
// stand-in draws no frames, so an animation goes straight to its end, in one frame.
package androidx.compose.animation.core

/** Compose's AnimationSpec: the stand-in's `fm`. */
typealias AnimationSpec<T> = unnamed.fm

/** A decay: where a value moving at a velocity comes to rest. */
interface DecayAnimationSpec<T> {
    fun getTargetValue(initialValue: Float, initialVelocity: Float): Float
}

fun DecayAnimationSpec<Float>.calculateTargetValue(initialValue: Float, initialVelocity: Float): Float =
    getTargetValue(initialValue, initialVelocity)

class AnimationState(initialValue: Float, initialVelocity: Float = 0f) {
    var value: Float = initialValue
        private set

    var velocity: Float = initialVelocity
        private set

    internal fun moveTo(value: Float, velocity: Float) {
        this.value = value
        this.velocity = velocity
    }
}

/** Animates from [initialValue] to [targetValue]: [block] sees the end, its one frame, at rest. */
suspend fun animate(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float = 0f,
    animationSpec: AnimationSpec<Float>? = null,
    block: (value: Float, velocity: Float) -> Unit,
) {
    block(targetValue, 0f)
}

/** One frame of a running animation: its value and velocity, and a way to stop it. */
class AnimationScope(val value: Float, val velocity: Float) {
    var isRunning: Boolean = true
        private set

    fun cancelAnimation() {
        isRunning = false
    }
}

/** Decays from the state's value at its velocity to where [animationSpec] comes to rest; [block] sees that frame. */
suspend fun AnimationState.animateDecay(
    animationSpec: DecayAnimationSpec<Float>,
    sequentialAnimation: Boolean = false,
    block: AnimationScope.() -> Unit = {},
) {
    moveTo(animationSpec.calculateTargetValue(value, velocity), 0f)
    AnimationScope(value, velocity).block()
}
