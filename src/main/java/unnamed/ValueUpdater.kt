/*
 * Returns a coroutine block that acts only when target differs from the animatable's current
 * value. It takes the immediate or the animated path according to animate, then records the
 * interaction in lastInteraction.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun valueUpdateEffect(
    animatable: ok,
    target: Float,
    animate: Boolean,
    interaction: aw2?,
    lastInteraction: y24,
): suspend CoroutineScope.() -> Unit = {
    if (!eq1.b((animatable.e.value as eq1).m, target)) {
        if (!animate) {
            animatable.f(eq1(target))
        } else {
            dv1.a(animatable, target, lastInteraction.value, interaction)
        }
        lastInteraction.value = interaction
    }
}
