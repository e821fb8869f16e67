// Stand-in for Compose's animation pieces that the swept files name under obfuscated names. The
// stand-in animates nothing: an animation goes straight to its end.
package unnamed

/** Compose's Interaction (a press, a hover …): the program's InteractionEvent. */
typealias aw2 = InteractionEvent

/** Compose Material's animateElevation: moves an elevation (a Dp Animatable) to its target for the interaction that began. */
object dv1 {
    @JvmStatic
    suspend fun a(animatable: ok, target: Float, from: Any?, to: aw2?) {
        animatable.f(eq1(target))
    }
}
