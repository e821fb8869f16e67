// Stand-in for the pieces of Compose's anchored draggable that AnchoredDragState names under renamed
// names: its anchors (a value-to-position map, or keys with parallel positions), the scope and the
// callback that a drag moves its offset through, its derived values and its drag blocks. Nothing in
// the program creates an AnchoredDragState.
package unnamed

import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.AnchoredDragScope
import kotlin.coroutines.Continuation
import kotlin.math.abs

/** Variant 0's drag mutex: Compose's MutatorMutex. */
typealias DragMutex = MutatorMutex

/** A drag run under the mutex, given the drag scope and the anchors. */
typealias AnchoredDragBlock = suspend (MapAnchoredDragScope, MapAnchors) -> Unit

/** Anchors as a value-to-position map. */
class MapAnchors(val anchorMap: Map<Any?, Float>) {
    /** The position of [value], NaN when it is no anchor. */
    fun positionOf(value: Any?): Float = anchorMap[value] ?: Float.NaN

    /** The anchor nearest to [position], null when there are none. */
    fun closestAnchor(position: Float): Any? = anchorMap.entries.minByOrNull { abs(it.value - position) }?.key

    /** The nearest anchor at or above [position] ([searchUpwards]) or at or below it. */
    fun closestAnchor(position: Float, searchUpwards: Boolean): Any? =
        anchorMap.entries
            .filter { if (searchUpwards) it.value >= position else it.value <= position }
            .minByOrNull { abs(it.value - position) }?.key

    /** The smallest position, NaN when there are none. */
    fun minAnchor(): Float = anchorMap.values.minOrNull() ?: Float.NaN
}

/** Anchors as keys with a parallel array of positions. */
class ListAnchors(val keys: List<Any?>, val positions: FloatArray) {
    /** The key whose position is nearest to [position], null when there are none. */
    fun closestKey(position: Float): Any? = keys.indices.minByOrNull { abs(positions[it] - position) }?.let { keys[it] }

    fun positionOf(key: Any?): Float = keys.indexOf(key).let { if (it == -1) Float.NaN else positions[it] }
}

/** Variant 0's drag scope: a drag sets the state's offset and velocity. */
class MapAnchoredDragScope(private val state: AnchoredDragState<*>) : AnchoredDragScope {
    override fun dragTo(newOffset: Float, lastKnownVelocity: Float) {
        state.offset.floatValue = newOffset
        state.velocity.floatValue = lastKnownVelocity
    }
}

/** Variant 0's drag callback: a drag's delta moves the offset, kept between the map anchors. */
class MapAnchoredDraggable(private val state: AnchoredDragState<*>) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        state.offset.floatValue = state.clampToMapAnchorRange(delta)
    }
}

/** Variant 1's drag callback and scope: a delta moves the offset between the list anchors; dragTo sets it. */
class ListAnchoredDraggable(private val state: AnchoredDragState<*>) : (Float) -> Unit, DragHandler {
    override fun invoke(delta: Float) {
        state.offset.floatValue = state.clampToAnchorRange(delta)
    }

    override fun dragTo(newOffset: Float, lastKnownVelocity: Float) {
        state.offset.floatValue = newOffset
        state.velocity.floatValue = lastKnownVelocity
    }
}

/** The fraction of the way from [from] to [to] that [offset] has come (1 where they are one place). */
private fun progress(from: Float, to: Float, offset: Float): Float =
    if (from == to || from.isNaN() || to.isNaN() || offset.isNaN()) 1f else ((offset - from) / (to - from)).coerceIn(0f, 1f)

/**
 * Variant 0's derived values: kind 0 the target (the drag target, else the anchor nearest the offset,
 * else the current value), 1 the anchor nearest the offset (else the current value), 2 the progress
 * from the current value's anchor to the target's.
 */
class MapAnchoredDerivedValue(private val state: AnchoredDragState<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val offset = state.offset.floatValue
        val closest = if (offset.isNaN()) null else state.mapAnchors().closestAnchor(offset)
        return when (kind) {
            0 -> state.pendingValue.value ?: closest ?: state.currentValue.value
            1 -> closest ?: state.currentValue.value
            else -> {
                val anchors = state.mapAnchors()
                val target = state.pendingValue.value ?: closest ?: state.currentValue.value
                progress(anchors.positionOf(state.currentValue.value), anchors.positionOf(target), offset)
            }
        }
    }
}

/**
 * Variant 1's derived values: kind 0 the target (the drag target, else the key nearest the offset,
 * else the current value), 1 the progress from the current value's anchor to the target's.
 */
class ListAnchoredDerivedValue(private val state: AnchoredDragState<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val offset = state.offset.floatValue
        val anchors = state.listAnchors()
        val target = state.anchors.value ?: (if (offset.isNaN()) null else anchors.closestKey(offset)) ?: state.currentValue.value
        return if (kind == 0) target else progress(anchors.positionOf(state.currentValue.value), anchors.positionOf(target), offset)
    }
}

/** The confirmValueChange that a state gets when none is given (kind 16): every change is allowed. */
class DefaultConfirmValueChange(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = true
}

/** anchoredDrag's run under the mutex (kind 1): the block gets variant 0's drag scope and its anchors. */
class DragBlockInvoker(
    private val state: AnchoredDragState<*>,
    private val block: AnchoredDragBlock,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        block(state.mutatorMutex as MapAnchoredDragScope, state.mapAnchors())
    }
}

/**
 * A drag towards [target] under the mutex: the target becomes the drag target (kind 1: variant 0's
 * pendingValue; kind 2: variant 1's anchors), then the block gets the drag scope, the anchors and the target.
 */
class TargetDragBlockInvoker(
    private val state: AnchoredDragState<*>,
    private val target: Any?,
    private val block: (Any?, Any?, Any?) -> Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (kind == 1) {
            state.setPendingValue(target)
            block(state.mutatorMutex, state.mapAnchors(), target)
        } else {
            state.anchors.value = target
            block(state.dragCallback, state.listAnchors(), target)
        }
    }
}

/** The offset, under the name ProgressCoroutine reads it by. */
val AnchoredDragState<*>.offsetState: androidx.compose.runtime.MutableFloatState get() = offset

/** The fling's spec as ProgressCoroutine reads it: a state holding the animation's settings. */
val AnchoredDragState<*>.animationSettings: kotlinx.coroutines.flow.StateFlow<AnimationSettings>
    get() = kotlinx.coroutines.flow.MutableStateFlow(AnimationSettings(flingSpec as? unnamed.fm))

/** An anchored drag's animation settings: its spec. */
class AnimationSettings(val animationSpec: unnamed.fm?)
