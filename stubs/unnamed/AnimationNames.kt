// Stand-in for Compose's animation pieces that the swept files name under obfuscated names. The
// stand-in animates nothing: an animation goes straight to its end.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors

/** Compose's Interaction (a press, a hover …): the program's InteractionEvent. */
typealias aw2 = InteractionEvent

/** Compose Material's animateElevation: moves an elevation (a Dp Animatable) to its target for the interaction that began. */
object dv1 {
    @JvmStatic
    suspend fun a(animatable: ok, target: Float, from: Any?, to: aw2?) {
        animatable.f(eq1(target))
    }
}

/** An anchored drag's animation to [target]'s anchor with [spec]: the stand-in drags straight there, at rest. */
internal suspend fun <T> AnchoredDraggableState<T>.animateToTarget(
    velocity: Float,
    scope: AnchoredDragScope,
    anchors: DraggableAnchors<T>,
    target: T,
    spec: AnimationSpec<Float>,
) {
    scope.dragTo(anchors.positionOf(target), 0f)
}
