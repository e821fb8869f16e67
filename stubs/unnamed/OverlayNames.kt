// Stand-ins for the Compose names that StateUpdater, Attachable and OverlayAttachTask use under
// renamed or obfuscated names: an overlay's delegating node and the local it follows, a scaled
// layer's controller, and an attached child's owner and surface. Nothing is drawn here.
package unnamed

/**
 * A delegating modifier node that keeps an overlay node (G) while the overlay local (fb5.a) has a
 * value where it sits: e1 delegates to a node, f1 takes it back. C, D and E are what the overlay
 * node is made with; locals are read from the map where the node sits.
 */
open class fl1(private val locals: tl4) : ModifierNode(), tl4 {
    @JvmField var C: Any? = null
    @JvmField var D: Any? = null
    @JvmField var E: Any? = null
    @JvmField var G: yh? = null
    @JvmField val delegates = mutableListOf<ModifierNode>()

    override fun a(local: n11): Any? = locals.a(local)

    fun e1(node: yh) {
        delegates += node
        node.onAttach()
    }

    fun f1(node: yh) {
        delegates -= node
        node.onDetach()
    }
}

/** The overlay node: what it is made with, its callback and its task. */
class yh(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val callback: OverlayCallback,
    @JvmField val task: Function0,
) : ModifierNode()

/** The overlay node's callback of the given kind (its work is in no file). */
class OverlayCallback(@JvmField val owner: fl1, @JvmField val kind: Int)

/** What the overlay local gives. */
class bb5

/** The overlay's composition local. */
object fb5 {
    @JvmField val a = n11()
}

/** The overlay's defaults. */
class xq6

object gb5 {
    @JvmField val a = xq6()
}

/**
 * StateUpdater's owner: a layer drawn scaled from startValue to endValue by its draw block
 * (callback), marked dirty and its listener flushed when an attached child changes.
 */
class Controller(@JvmField val listener: Listener, @JvmField val callback: Callback2) {
    @JvmField var dirty = false
    @JvmField var startValue = 1f
    @JvmField var endValue = 1f

    fun interface Listener {
        fun flush()
    }
}

/** A draw block. */
fun interface Callback2 {
    fun call(scope: ls1)
}

/** What an attached child (Attachable) draws on. */
interface DrawSurface

/** An attached child's owner, which removes it. */
interface Owner : Action {
    override fun remove(child: Any?)
}
