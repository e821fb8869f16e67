// Stand-ins for the Compose and coil names that PainterNode (a painter's measure, draw and semantics
// node) uses under obfuscated or renamed names: the node kinds it implements, the measure scope and
// child, the placeable, Constraints, Size and IntSize helpers, ContentScale, Alignment, the draw
// scope and its transform, and coil's painter with its state. Sizes and constraints are computed for
// real; no pixels are drawn here, so the draw calls only keep their state.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Compose's LayoutModifierNode: measures its child and answers the intrinsic queries. */
interface MeasureNode {
    fun measure(density: br3, intrinsicMeasure: IntrinsicMeasure, constraints: Long): SessionHost
    fun minIntrinsicWidth(scope: TaskState, intrinsicMeasure: IntrinsicMeasure, height: Int): Int
    fun maxIntrinsicWidth(scope: TaskState, intrinsicMeasure: IntrinsicMeasure, height: Int): Int
    fun minIntrinsicHeight(scope: TaskState, intrinsicMeasure: IntrinsicMeasure, width: Int): Int
    fun maxIntrinsicHeight(scope: TaskState, intrinsicMeasure: IntrinsicMeasure, width: Int): Int
}

/** Compose's DrawModifierNode. */
interface DrawNode {
    fun draw(drawScope: mc3)
}

/** Compose's SemanticsModifierNode: adds its properties to the node's semantics. */
interface zk5 {
    fun onTransaction(transaction: Transaction)
}

/** Compose's Measurable with its intrinsic sizes. */
interface IntrinsicMeasure : MeasurableChild {
    override fun measure(constraints: Long): vm4
    fun minIntrinsicWidth(height: Int): Int
    fun maxIntrinsicWidth(height: Int): Int
    fun minIntrinsicHeight(width: Int): Int
    fun maxIntrinsicHeight(width: Int): Int
}

/** Compose's MeasureScope: layout(width, height, alignment lines, placement block). */
interface br3 : Density {
    fun R(width: Int, height: Int, lines: ActionType, placementBlock: Action): SessionHost =
        layout(width, height, lines.empty, placementBlock)
}

/** Compose's Placeable: its measured width m and height n. */
class vm4(@JvmField val m: Int, @JvmField val n: Int) : PlacedChild() {
    init {
        width = m
        height = n
    }
}

/** coil's constraints size resolver, as the painter node hands it each query's constraints. */
interface PaintCallback {
    fun setConstraints(constraints: Long)
}

/** Compose's ContentScale: the scale factor (packed as two floats) for a source size in a destination size. */
interface x71 {
    fun c(srcSize: Long, dstSize: Long): Long
}

/** Compose's Alignment: the offset (packed IntOffset) of a size within a space. */
interface z9 {
    fun a(size: Long, space: Long, layoutDirection: ReadingDirection): Long
}

/** A draw scope's canvas: its saves and restores, counted (nothing is painted; Transaction holds them). */
class DrawCanvas : Transaction()

/** Compose's DrawTransform: the clip and the translation of what is drawn next. */
class m8 {
    @JvmField var clipped = false
    @JvmField var translateX = 0f
    @JvmField var translateY = 0f
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f

    /** scale (StateUpdater's), about the pivot. */
    fun update(scaleX: Float, scaleY: Float, pivot: Long) {
        this.scaleX *= scaleX
        this.scaleY *= scaleY
    }

    /** translate */
    fun R(left: Float, top: Float) {
        translateX += left
        translateY += top
    }

    companion object {
        /** clipRect with its default bounds (the whole draw area), as the mask says. */
        @JvmStatic
        fun n(transform: m8, left: Float, top: Float, mask: Int) {
            transform.clipped = true
        }
    }
}

/** Compose's CanvasDrawScope: its draw context n and draw size h(). */
class ec0 {
    @JvmField
    val n = ep4()

    fun h(): Long = n.A()
}

/** Compose's LayoutNodeDrawScope: the canvas draw scope m, the layout direction, and drawContent b(). */
class mc3 {
    @JvmField
    val m = ec0()
    var layoutDirection = ReadingDirection.Ltr

    /** drawContent: the content below draws nothing here. */
    fun b() {
    }
}

/** coil's AsyncImagePainter.State: the painter that its result holds, if any. */
class PainterState(val content: ur?)

/** coil's AsyncImagePainter's states: the current one as m. */
class PainterStates {
    @JvmField
    val m = MutableStateFlow(PainterState(null))
}

/** coil's AsyncImagePainter: its scope x, its state, its request, intrinsic size and draw. */
open class ur {
    @JvmField var x: ca1? = null
    @JvmField val G = PainterStates()
    @JvmField var request: Any? = null
    @JvmField var remembered = false

    /** onRemembered; no image loader is here, so nothing starts loading. */
    fun d() {
        remembered = true
    }

    /** onForgotten */
    fun c() {
        remembered = false
        x = null
    }

    /** The request to load; null on reset. */
    fun n(request: Any?) {
        this.request = request
    }

    /** intrinsicSize: the loaded painter's, else Size.Unspecified. */
    open fun h(): Long = G.m.value.content?.h() ?: SizeUtils.UNSPECIFIED

    /** Draws the loaded painter at size and alpha: nothing is painted here. */
    open fun g(drawScope: mc3, size: Long, alpha: Float, colorFilter: Any?) {
        G.m.value.content?.g(drawScope, size, alpha, colorFilter)
    }
}

/** Compose's Size and IntSize helpers. */
object SizeUtils {
    /** Size.Unspecified: two NaNs. */
    const val UNSPECIFIED = 0x7FC000007FC00000L

    @JvmStatic
    fun toIntSize(size: Long): Long {
        val width = Math.round(Float.fromBits((size shr 32).toInt()))
        val height = Math.round(Float.fromBits(size.toInt()))
        return (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
    }
}

/** Size.isEmpty */
object ConstraintsUtil {
    @JvmStatic
    fun isEmpty(size: Long): Boolean = Float.fromBits((size shr 32).toInt()) <= 0f || Float.fromBits(size.toInt()) <= 0f
}

/** Compose's Constraints(…) with default arguments (a set mask bit takes the default) and constrain, over ConstraintHelpers' packing. */
object ConstraintsFactory {
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = ConstraintHelpers.create(
        if (mask and 1 != 0) 0 else minWidth, if (mask and 2 != 0) Int.MAX_VALUE else maxWidth,
        if (mask and 4 != 0) 0 else minHeight, if (mask and 8 != 0) Int.MAX_VALUE else maxHeight
    )

    @JvmStatic
    fun constrainWidth(width: Int, constraints: Long): Int =
        width.coerceIn(ConstraintHelpers.minWidth(constraints), ConstraintHelpers.maxWidth(constraints))

    @JvmStatic
    fun constrainHeight(height: Int, constraints: Long): Int =
        height.coerceIn(ConstraintHelpers.minHeight(constraints), ConstraintHelpers.maxHeight(constraints))
}

/** Compose's Constraints members, over ConstraintHelpers' packing. */
object ConstraintsExt {
    @JvmStatic fun getMinWidth(constraints: Long): Int = ConstraintHelpers.minWidth(constraints)
    @JvmStatic fun getMaxWidth(constraints: Long): Int = ConstraintHelpers.maxWidth(constraints)
    @JvmStatic fun getMinHeight(constraints: Long): Int = ConstraintHelpers.minHeight(constraints)
    @JvmStatic fun getMaxHeight(constraints: Long): Int = ConstraintHelpers.maxHeight(constraints)
    @JvmStatic fun hasFixedWidth(constraints: Long): Boolean = getMinWidth(constraints) == getMaxWidth(constraints)
    @JvmStatic fun hasFixedHeight(constraints: Long): Boolean = getMinHeight(constraints) == getMaxHeight(constraints)
    @JvmStatic fun hasBoundedWidth(constraints: Long): Boolean = getMaxWidth(constraints) != Int.MAX_VALUE
    @JvmStatic fun hasBoundedHeight(constraints: Long): Boolean = getMaxHeight(constraints) != Int.MAX_VALUE

    /** copy with default arguments: a set mask bit keeps the constraints' own value. */
    @JvmStatic
    fun copy(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = ConstraintHelpers.create(
        if (mask and 1 != 0) getMinWidth(constraints) else minWidth, if (mask and 2 != 0) getMaxWidth(constraints) else maxWidth,
        if (mask and 4 != 0) getMinHeight(constraints) else minHeight, if (mask and 8 != 0) getMaxHeight(constraints) else maxHeight
    )
}
