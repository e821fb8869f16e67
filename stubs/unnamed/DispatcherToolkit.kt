// Stand-ins for the Compose and kotlin pieces that ActionDispatcher's cases name under renamed names,
// called members only: a state read, a coroutine scope, a two-argument function, a long state, a
// ref, the owner's node cache, the bottom sheet's anchors, an enter transition, a graphics layer's
// outline, and a cursor over styled ranges. The screen is text here, so a layer draws nothing.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Compose's State as a read-only value (StateHolder holds it). */
typealias ReadableValue = StateHolder

/** kotlinx's CoroutineScope under the name a launching case takes it. */
typealias TaskScope = CoroutineScope

/** kotlin's (A, B) -> R. */
typealias BiAction = (Any?, Any?) -> Any?

/** Compose's ComposableContent under the name a content slot holds it. */
typealias ContentBlock = ComposableContent

/** Compose's MutableLongState. */
class LongValueHolder(private var value: Long = 0L) {
    fun longValue(): Long = value

    fun setLongValue(value: Long) {
        this.value = value
    }
}

/** Compose's Ref: a value set by one pass and read by the next. */
class TargetRef(@JvmField var current: Any? = null)

/** A node's key in its owner's cache. */
typealias NodeKey = Any

/** The owner's nodes by key. */
class NodeCache {
    private val entries = HashMap<Any?, Any>()

    fun lookup(key: Any?): Any? = entries[key]

    fun store(key: Any?, entry: Any) {
        entries[key] = entry
    }
}

/** A node that its owner keeps between binds; marked while it waits to be reused. */
class CachedNode(@JvmField val owner: NodeOwner) {
    @JvmField
    var isMarked = true
}

/** The items that a subcompose layout has made slots for. */
class SlotRegistry {
    private val slots = ArrayList<Any?>()

    fun slots(): List<Any?> = slots
}

/** A modal bottom sheet's positions. */
enum class SheetPosition { Hidden, PartiallyExpanded, Expanded }

/** The positions a sheet can rest at. */
class SheetAnchors(private val positions: Set<SheetPosition>) {
    fun hasAnchor(position: SheetPosition): Any = position in positions
}

/** The sheet's anchored-drag state: its anchors and where it rests. */
class AnchoredSheetState {
    @JvmField
    var anchors = SheetAnchors(setOf(SheetPosition.Hidden, SheetPosition.Expanded))

    @JvmField
    var current = SheetPosition.Hidden
}

/** Compose's SheetState. */
class BottomSheetController {
    @JvmField
    val anchoredState = AnchoredSheetState()
}

/** Expands a sheet (kind 6: show); an animation goes straight to its end here. */
class SheetJob(private val sheet: BottomSheetController, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.anchoredState.current = if (kind == 6) SheetPosition.Expanded else SheetPosition.Hidden
    }
}

/** An enter transition's state: how far it has run, 0 to 1. */
class TransitionState {
    @JvmField
    var progress = 0f
}

/** Runs a transition to its end (kind 2: enter); an animation goes straight to its end here. */
class TransitionJob(private val transition: TransitionState, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        transition.progress = 1f
    }
}

/** A rectangle of a layer, in pixels. */
data class LayerRect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        @JvmField
        val ZERO = LayerRect(0f, 0f, 0f, 0f)
    }
}

/** Compose's RectHelper: a rect's integer bounds. */
object RectMath {
    @JvmStatic
    fun toBounds(rect: LayerRect): LayerRect =
        LayerRect(Math.floor(rect.left.toDouble()).toFloat(), Math.floor(rect.top.toDouble()).toFloat(),
            Math.ceil(rect.right.toDouble()).toFloat(), Math.ceil(rect.bottom.toDouble()).toFloat())
}

/** A shape's outline: its bounds. */
class LayerOutline(private val rect: LayerRect) {
    fun bounds(): LayerRect = rect
}

/** Compose's Shape: the outline it makes at a size (width and height packed in a long). */
fun interface LayerShape {
    fun createOutline(size: Long, layoutDirection: Any?, density: Float): LayerOutline?

    companion object {
        /** RectangleShape: the whole size. */
        @JvmField
        val RECTANGLE = LayerShape { size, _, _ ->
            LayerOutline(LayerRect(0f, 0f, (size ushr 32).toFloat(), (size and 0xffffffffL).toFloat()))
        }
    }
}

/** The graphics layer's scope that a layer block writes its shape and clip to. */
class LayerScope {
    @JvmField var shape: LayerShape = LayerShape.RECTANGLE
    @JvmField var clip = false
    @JvmField var size = 0L
    @JvmField var layoutDirection: Any? = null
    @JvmField var density = 1f
    @JvmField var outline: LayerOutline? = null
    var scaleX = 1f
    var scaleY = 1f
    var alpha = 1f
    var transformOrigin = 0L
}

/** What a layer is drawn into. */
fun interface LayerOwner {
    fun invalidateLayer()
}

/** A node with a graphics layer: its last shape, clip and outline bounds. */
class LayerNode(@JvmField val owner: LayerOwner) {
    @JvmField var lastShape: LayerShape? = null
    @JvmField var lastClip = false
    @JvmField var lastBounds: LayerRect? = null
    @JvmField var clipBounds: LayerRect = LayerRect.ZERO
    @JvmField var initialized = false

    companion object {
        /** The one scope every layer's block writes to in turn. */
        @JvmField
        val sharedScope = LayerScope()
    }
}

/** A flag set by one block and read by its caller. */
class FlagRef {
    @JvmField
    var flag = false
}

/** A place in a list of styled ranges that a cursor can move to. */
class Anchor(@JvmField val position: Int)

/** A range of text with its style, start to end. */
class StyledRange(@JvmField val start: Int?, @JvmField val style: Any?, @JvmField val end: Int?)

/** A cursor over styled ranges, at a position. */
class RangeCursor(@JvmField val ranges: List<StyledRange>) {
    var position = 0
        private set

    fun positionOf(anchor: Anchor): Int = anchor.position

    fun moveBy(offset: Int) {
        position += offset
    }
}

/** Ranges not yet collected, from an offset on. */
class RangeSource(private val pending: List<StyledRange>, private val more: Boolean) {
    fun pendingFrom(end: Int?): List<StyledRange> = if (end == null) pending else pending.filter { (it.end ?: 0) >= end }

    fun hasMore(): Boolean = more
}

/** The ranges collected, and whether more remain. */
class RangeResult(@JvmField val ranges: List<*>, @JvmField val hasMore: Boolean)

/** The range helpers that the styled-text code calls. */
object MessageExtensions {
    /** The cursor's ranges that start at or after the position. */
    @JvmStatic
    fun collectRanges(cursor: RangeCursor, style: Any?, from: Int, to: Int?): List<StyledRange> =
        cursor.ranges.filter { (it.start ?: 0) >= from && (to == null || (it.end ?: 0) <= to) }

    @JvmStatic
    fun listOfOne(item: Any?): List<Any?> = listOf(item)

    /** The first file or context reference that a message carries, or null. */
    @JvmStatic
    fun findReference(message: com.brilevik.hermesdroid.ui.chat.ChatMessage): String? = message.attachments?.firstOrNull()
}

/** A view that holds the attach listeners its composition registered. */
class ViewEntries {
    @JvmField
    val entries = ArrayList<Any?>()
}

/** android's OnAttachStateChangeListener under the name a view's entry registers it by. */
typealias AttachListener = android.view.View.OnAttachStateChangeListener

/** An entry of a view's holder. */
typealias ViewEntry = Any
