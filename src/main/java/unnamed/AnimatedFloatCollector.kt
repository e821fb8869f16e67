/*
 * Builds the drag block that moves an anchored draggable to its target anchor after a fling. When
 * the velocity points toward the target and a decay from the current offset would reach it, the
 * block runs that decay frame by frame and stops exactly on the target. Otherwise it hands off to
 * animateToTarget with the snap spec. remainingVelocity reports the velocity left when the block
 * finishes: the decay velocity at the stop point, or 0 after an animated move.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import kotlin.jvm.internal.Ref

internal fun <T> AnchoredDraggableState<T>.decayToTargetBlock(
    velocity: Float,
    snapAnimationSpec: AnimationSpec<Float>,
    remainingVelocity: Ref.FloatRef,
    decayAnimationSpec: DecayAnimationSpec<Float>,
): suspend AnchoredDragScope.(DraggableAnchors<T>, T) -> Unit =
    block@{ anchors, latestTarget ->
        val targetOffset = anchors.positionOf(latestTarget)
        // Targets without a position are skipped
        if (!targetOffset.isNaN()) {
            // An offset that is still NaN is treated as starting from 0.
            var previousValue = if (offset.isNaN()) 0f else offset
            if (previousValue != targetOffset) {
                // A negative product means the velocity points away from the target. For example,
                // previous 0, target 100 and velocity -500 give -50000, so this takes the animated
                // path, as zero velocity does.
                if (!((targetOffset - previousValue) * velocity < 0f) && velocity != 0f) {
                    val projectedDecayOffset =
                        decayAnimationSpec.calculateTargetValue(previousValue, velocity)
                    // Compares the projected rest point in the direction of motion. For example,
                    // starting at 0 with a projection of 150 and a target of 100 takes the decay
                    // path.
                    val reachesTarget =
                        if (velocity > 0f) projectedDecayOffset >= targetOffset else projectedDecayOffset <= targetOffset
                    if (reachesTarget) {
                        // Animate with decay, stopping at the target
                        AnimationState(previousValue, velocity).animateDecay(decayAnimationSpec, false) {
                            // previousValue moves every frame, so the product drops to zero or
                            // below on the frame that reaches or crosses the target. That frame
                            // snaps to the exact target and cancels the decay so it can't
                            // overshoot.
                            if ((value - targetOffset) * (previousValue - targetOffset) <= 0f) {
                                this@block.dragTo(targetOffset, this.velocity)
                                remainingVelocity.element = this.velocity
                                cancelAnimation()
                            } else {
                                this@block.dragTo(value, this.velocity)
                                remainingVelocity.element = this.velocity
                                previousValue = value
                            }
                        }
                    } else {
                        // Decay can't reach the target, animate to it instead
                        animateToTarget(velocity, this, anchors, latestTarget, snapAnimationSpec)
                        // The animated path leaves no velocity for the caller.
                        remainingVelocity.element = 0f
                    }
                } else {
                    // Velocity is zero or points away from the target
                    animateToTarget(velocity, this, anchors, latestTarget, snapAnimationSpec)
                    remainingVelocity.element = 0f
                }
            }
        }
    }
