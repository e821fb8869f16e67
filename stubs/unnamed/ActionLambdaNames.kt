// Stand-ins for the Compose names that ActionLambda (a dispatcher of layout, list and focus kinds)
// calls: a measured child and its placement (Placeable, its PlacementScope, a column's and an
// item's cross alignment, the measure scope's layout direction), layout coordinates, an int state
// and the float state's interface, the lazy list's scope under another name and the list lambdas
// whose bodies no file holds (a row's text and its click, in plainest form), an anchored drag's
// anchors builder and positions, its scope's lock and drag handler, and the focus search (the
// owner's focus, a search through the focus targets in tree order: the stand-in lays out no pixels).
package unnamed

import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlinx.coroutines.sync.Mutex

/** Compose's Placeable as a layout places it: its measured size, its parent data and the place it was put at. */
open class MeasuredItem(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField
    var x = 0

    @JvmField
    var y = 0

    open fun parentData(): Any? = null
}

/** A column's parent data on a child: its own cross alignment, if any. */
class ItemParentData(@JvmField val crossAlignment: CrossAlignmentData?)

class CrossAlignmentData(@JvmField val alignment: HorizontalAlignment)

/** A column's measure policy as a placement reads it: its horizontal alignment. */
class ColumnLayoutSpec(@JvmField val horizontalAlignment: HorizontalAlignment)

/** Compose's MeasureScope as a placement reads it: its layout direction. */
interface MeasureScopeBase {
    fun getLayoutDirection(): ReadingDirection
}

class MeasureScopeImpl(private val layoutDirection: ReadingDirection) : MeasureScopeBase {
    override fun getLayoutDirection(): ReadingDirection = layoutDirection
}

/** Compose's Placeable.PlacementScope: puts a child at a position in a parent [parentWidth] wide. */
class PlaceContext(@JvmField val layoutDirection: ReadingDirection, @JvmField val parentWidth: Int) {
    companion object {
        @JvmStatic
        fun place(scope: PlaceContext, item: MeasuredItem, x: Int, y: Int) {
            item.x = x
            item.y = y
        }

        /** [x] from the start edge: mirrored in a right-to-left layout. */
        @JvmStatic
        fun placeRelative(scope: PlaceContext, item: MeasuredItem, x: Int, y: Int) {
            place(scope, item, if (scope.layoutDirection == ReadingDirection.Rtl) scope.parentWidth - item.width - x else x, y)
        }
    }
}

/** A grid's step: the width of one cell. */
class GridStep(@JvmField val cellWidth: Int)

/** Compose's LayoutCoordinates: a packed size, whether attached, a packed offset in the window. */
interface LayoutCoords {
    fun size(): Long

    fun isAttached(): Boolean

    fun toWindow(relative: Long): Long
}

/** Compose's float state as its writers see it (MutableFloatState is one). */
interface FloatCell {
    var floatValue: Float
}

/** Compose's MutableIntState. */
class IntCell(value: Int) : StateHolder(value) {
    var intValue: Int
        get() = value as Int
        set(v) {
            value = v
        }
}

/** Compose's LazyListScope under another name: a single item, and items by count (LazyScope is one). */
abstract class ListContentScope {
    abstract fun items(count: Int, key: Any?, contentType: Any?, content: ComposableContent)

    fun addItems(count: Int, keys: Any?, types: Any?, content: ComposableContent) = items(count, keys, types, content)

    companion object {
        @JvmStatic
        fun addItem(scope: ListContentScope, key: Any?, content: ComposableContent, defaults: Int) =
            ListScope.`addItem$default`(scope as ListScope, key, content, defaults)
    }
}

/** A list's key or content type from the entry at an index, through [selector]. */
class IndexedLambda(private val kind: Int, private val selector: Any, private val entries: List<*>) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any? = (selector as (Any?) -> Any?)(entries[index])
}

/** A list's content type at an index: none, every row alike. */
class ListLambda(private val kind: Int, private val entries: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** A key selector: the entry itself. */
class SelectorLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = entry
}

/** A list's key (through a selector) or content type (none) at an index. */
class ListItemLambda private constructor(private val selector: ((Any?) -> Any?)?, private val entries: List<*>) : (Int) -> Any? {
    constructor(selector: SelectorLambda, entries: List<*>) : this(selector as (Any?) -> Any?, entries)

    constructor(kind: Int, entries: List<*>) : this(null, entries)

    override fun invoke(index: Int): Any? = selector?.invoke(entries[index])
}

/** A filter list's first row: [label] under "All"; a tap clears the selection. */
class FilterHeaderContent(private val offset: Int, private val onSelect: Action, private val label: String, private val selected: String?) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        AppRoot.Text(label, composer as ComposeRuntime)
        AutomationScreens.button(if (selected == null) "All (selected)" else "All", { onSelect.invoke(null) }, composer)
        return Unit
    }
}

/** A filter list's row: the entry's text; a tap selects it. */
class ItemContentLambda(private val entries: List<*>, private val selected: String?, private val onSelect: Action, private val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val entry = entries[index as Int]
        AutomationScreens.button(entry.toString(), { onSelect.invoke(entry) }, composer as ComposeRuntime)
        return Unit
    }
}

/** A list's row: [rowContent] composed for the entry at the index. */
class RowContentLambda(
    private val entries: List<*>, private val selection: Any?, private val onClick: Action,
    private val rowContent: ThreeArgFunction, private val count: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        rowContent.invoke(entries[index as Int], composer, 0)
}

/** Compose's DraggableAnchorsConfig: keys with their positions, in the order added. */
class AnchorsBuilder(private val kind: Int) {
    @JvmField
    val keys = ArrayList<Any?>()

    @JvmField
    var positions = FloatArray(4)

    fun add(key: Any?, position: Float) {
        if (keys.size == positions.size) positions = positions.copyOf(positions.size * 2)
        positions[keys.size] = position
        keys.add(key)
    }
}

/** Kotlin's range check of an array copy's end. */
object ArrayChecks {
    @JvmStatic
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/** A panel's two anchors. */
enum class PanelPosition { Closed, Open }

/** Compose's motion scheme's spec. */
class MotionSpec

object MotionTokens {
    @JvmField
    val DEFAULT = MotionSpec()
}

/** A refreshable panel's state: its anchored drag. */
class StateFlowHolder(@JvmField val dragState: AnchoredDragState<*>)

/** A drag scope that holds a lock (MutatorMutex is one). */
open class LockedScope {
    @JvmField
    val lock = SimpleLock(Mutex())
}

/** kotlinx's Mutex, taken without waiting. */
class SimpleLock(@JvmField val mutex: Mutex) {
    fun tryLock(): Boolean = mutex.tryLock(null)

    fun unlock(owner: Any?) = mutex.unlock(owner)
}

/** An anchored drag's callback as a snap calls it: straight to a position. */
interface DragHandler : androidx.compose.foundation.gestures.AnchoredDragScope {
    companion object {
        @JvmStatic
        fun dragTo(handler: DragHandler, position: Float) = handler.dragTo(position, 0f)
    }
}

/** Compose's FocusOwnerImpl under its own name: FocusOwnerState's active target. */
class FocusOwnerImpl : FocusOwnerState() {
    fun activeFocusTarget(): FocusTarget? = activeTarget()
}

/** A focus search's answer for a candidate: true when it took focus. */
fun interface FocusResultCallback {
    fun invoke(target: FocusTarget): Boolean
}

/** Compose's BeyondBoundsScope: whether more content lies beyond the laid-out items. */
interface BoundsSearchScope {
    fun hasMore(): Boolean
}

/** The focus targets under [root], in tree order. */
private fun focusTargets(root: UiNode): List<FocusTarget> {
    val found = ArrayList<FocusTarget>()
    fun walk(node: UiNode) {
        for (child in node.children) {
            if (child is FocusTarget) found.add(child)
            walk(child)
        }
    }
    walk(root)
    return found
}

/** The first target after [pivot] (before it for [forward] false) that [callback] takes. */
private fun searchInOrder(root: FocusTarget, pivot: FocusTarget?, forward: Boolean, callback: FocusResultCallback): Boolean {
    val targets = focusTargets(root)
    val start = targets.indexOf(pivot)
    val candidates = if (forward) targets.drop(start + 1) else targets.take(if (start < 0) targets.size else start).asReversed()
    return candidates.any { callback.invoke(it) }
}

/** Compose's one-dimensional focus search: Next (1) forward, Previous (2) backward, in tree order. */
object OneDimensionalFocus {
    @JvmStatic
    fun search(root: FocusTarget, pivot: FocusTarget, direction: Int, callback: FocusResultCallback): Boolean =
        searchInOrder(root, pivot, direction != 2, callback)
}

/** Compose's two-dimensional focus search: with no pixel bounds here, Left (3) and Up (5) backward, the rest forward, from the active target. */
object TwoDimensionalFocus {
    @JvmStatic
    fun search(direction: Int, callback: FocusResultCallback, root: FocusTarget, bounds: Rect2): Boolean {
        val owner = root.owner?.getFocusOwner() as FocusOwnerImpl?
        return searchInOrder(root, owner?.activeFocusTarget(), direction != 3 && direction != 5, callback)
    }
}
