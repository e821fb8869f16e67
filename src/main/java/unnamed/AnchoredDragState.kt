package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.math.abs

/**
 * State for drags that settle on one of a set of anchors.
 *
 * Two variants share this class. Variant 0 keeps its anchors as a value-to-position map and
 * picks the settling anchor from a positional and a velocity threshold. Variant 1 keeps its
 * anchors as a key list with a parallel position array.
 */
class AnchoredDragState<T> {

    /**
     * Either 0 or 1. Several fields change meaning with it, and mapAnchors() only works in variant
     * 0, where anchors holds a MapAnchors.
     */
    val variant: Int

    /** Decides whether the state may move to a given value. */
    var confirmPredicate: (Any?) -> Boolean

    /** Drag scope in variant 0, drag mutex in variant 1. */
    val mutatorMutex: Any

    val currentValue: ValueState

    /** Drag target in variant 0, settled value in variant 1. */
    val pendingValue: ValueState

    val derivedValue: State<Any?>

    /** Raw offset in pixels; NaN until it has been set. */
    val offset: MutableFloatState

    val velocity: MutableFloatState

    /** Map anchors in variant 0, drag target in variant 1. */
    val anchors: ValueState

    /** Derived value in variant 0, list anchors in variant 1. */
    val listAnchorsState: State<Any?>

    val dragCallback: Any

    var thresholdFn: ((Float) -> Float)? = null

    var velocityThreshold: (() -> Float)? = null

    var flingSpec: Any? = null

    var dragMutex: Any? = null

    constructor(
        initialValue: T,
        positionalThreshold: (Float) -> Float,
        velocityThreshold: () -> Float,
        animationSpec: Any,
        confirmValueChange: (Any?) -> Boolean,
    ) {
        variant = 0
        thresholdFn = positionalThreshold
        this.velocityThreshold = velocityThreshold
        flingSpec = animationSpec
        confirmPredicate = confirmValueChange
        dragMutex = DragMutex()
        mutatorMutex = MapAnchoredDragScope(this)
        currentValue = mutableStateOf<Any?>(initialValue)
        derivedValue = derivedStateOf(MapAnchoredDerivedValue(this, 0))
        listAnchorsState = derivedStateOf(MapAnchoredDerivedValue(this, 1))
        offset = mutableFloatStateOf(Float.NaN)
        derivedStateOf(structuralEqualityPolicy(), MapAnchoredDerivedValue(this, 2))
        velocity = mutableFloatStateOf(0f)
        pendingValue = mutableStateOf<Any?>(null)
        anchors = mutableStateOf<Any?>(MapAnchors(emptyMap()))
        dragCallback = MapAnchoredDraggable(this)
    }

    constructor(
        initialValue: T,
        confirmValueChange: (Any?) -> Boolean,
    ) {
        variant = 1
        confirmPredicate = DefaultConfirmValueChange(16)
        mutatorMutex = MutatorMutex()
        currentValue = mutableStateOf<Any?>(initialValue)
        pendingValue = mutableStateOf<Any?>(initialValue)
        derivedValue = derivedStateOf(ListAnchoredDerivedValue(this, 0))
        offset = mutableFloatStateOf(Float.NaN)
        derivedStateOf(structuralEqualityPolicy(), ListAnchoredDerivedValue(this, 1))
        velocity = mutableFloatStateOf(0f)
        anchors = mutableStateOf<Any?>(null)
        listAnchorsState = mutableStateOf<Any?>(ListAnchors(emptyList(), FloatArray(0)))
        dragCallback = ListAnchoredDraggable(this)
        confirmPredicate = confirmValueChange
    }

    /**
     * Runs [block] under the drag mutex; afterwards settles on the closest map anchor when the
     * offset lies within half a pixel of it and the move is confirmed.
     */
    suspend fun anchoredDrag(priority: MutatePriority, block: AnchoredDragBlock) {
        // Captured before the drag starts, so the settle check in finally uses the predicate that
        // was in place when the drag began.
        val confirm = confirmPredicate
        try {
            (dragMutex as DragMutex).mutate(priority, DragBlockInvoker(this, block, null, 1))
        } finally {
            // This runs in finally, so the state settles on an anchor even when the block throws
            // or is cancelled. An offset within 0.5 px of the anchor counts as having reached it.
            val closest = mapAnchors().closestAnchor(offset.floatValue)
            if (closest != null && abs(offset.floatValue - mapAnchors().positionOf(closest)) <= 0.5f && confirm(closest)) {
                setCurrentValue(closest)
            }
        }
    }

    /**
     * Drags towards [targetValue] with [block]. A target that is not an anchor is applied
     * directly instead.
     */
    suspend fun anchoredDrag(
        targetValue: Any?,
        priority: MutatePriority,
        block: (Any?, Any?, Any?) -> Any?,
    ) {
        val confirm = confirmPredicate
        when (variant) {
            0 -> {
                // A target that is not an anchor has no position to drag to. It is set at once,
                // without taking the mutex.
                if (!mapAnchors().anchorMap.containsKey(targetValue)) {
                    setCurrentValue(targetValue)
                    return
                }
                try {
                    (dragMutex as DragMutex).mutate(priority, TargetDragBlockInvoker(this, targetValue, block, null, 1))
                } finally {
                    // The drag target is cleared even when the drag fails.
                    setPendingValue(null)
                    val closest = mapAnchors().closestAnchor(offset.floatValue)
                    if (closest != null && abs(offset.floatValue - mapAnchors().positionOf(closest)) <= 0.5f && confirm(closest)) {
                        setCurrentValue(closest)
                    }
                }
            }
            else -> {
                if (listAnchors().keys.indexOf(targetValue) == -1) {
                    // Variant 1 asks the predicate first, then updates the settled and current
                    // value together.
                    if (confirm(targetValue)) {
                        pendingValue.value = targetValue
                        setCurrentValue(targetValue)
                    }
                    return
                }
                try {
                    (mutatorMutex as MutatorMutex).mutate(priority, TargetDragBlockInvoker(this, targetValue, block, null, 2))
                } finally {
                    // In variant 1 anchors holds the drag target, so it is cleared when the drag
                    // ends, whatever the outcome.
                    anchors.value = null
                }
            }
        }
    }

    /**
     * Picks the anchor to settle on after a drag stops.
     *
     * @param currentOffset the offset at drag-stop time
     * @param dragVelocity  the drag velocity at stop time
     * @param current       the value the drag started from
     * @return the chosen target anchor
     */
    fun computeTargetAnchor(currentOffset: Float, dragVelocity: Float, current: Any?): Any? {
        val positionalThreshold = thresholdFn
        val anchorSet = mapAnchors()
        val currentAnchorPosition = anchorSet.positionOf(current)
        // Throws when velocityThreshold is null. Only the variant 0 constructor sets it.
        val velocityThresholdPx = velocityThreshold!!()
        // Stays on the current value when the offset already equals its anchor or its position is
        // NaN.
        if (currentAnchorPosition != currentOffset && !currentAnchorPosition.isNaN()) {
            if (currentAnchorPosition < currentOffset) {
                // A fast enough fling picks the next anchor regardless of how far the drag has
                // moved.
                if (dragVelocity >= velocityThresholdPx) {
                    return anchorSet.closestAnchor(currentOffset, true)!!
                }
                // The !! throws when no anchor comes back in this direction.
                val upper = anchorSet.closestAnchor(currentOffset, true)!!
                val distance = abs(anchorSet.positionOf(upper) - currentAnchorPosition)
                // Example: current anchor at 0, upper anchor at 100, and a threshold function
                // returning half the distance gives 50. An offset of 60 moves to the upper anchor;
                // an offset of 40 stays.
                if (!(currentOffset < abs(abs(positionalThreshold!!(distance)) + currentAnchorPosition))) {
                    return upper
                }
            } else {
                if (dragVelocity <= -velocityThresholdPx) {
                    return anchorSet.closestAnchor(currentOffset, false)!!
                }
                val lower = anchorSet.closestAnchor(currentOffset, false)!!
                // The threshold is measured back from the current anchor. Example: current at 0,
                // lower at -100 and threshold 50 give 50. An offset of -60 has magnitude 60, which
                // is at least 50, so it moves to the lower anchor.
                val relativeThreshold = abs(
                    currentAnchorPosition - abs(positionalThreshold!!(abs(currentAnchorPosition - anchorSet.positionOf(lower))))
                )
                // A positive offset passes when it is at most the threshold. Example: current at
                // 100, lower at 0 and threshold 50 give 50, so an offset of 40 moves to the lower
                // anchor.
                val passed = if (currentOffset < 0f) {
                    !(abs(currentOffset) < relativeThreshold)
                } else {
                    !(currentOffset > relativeThreshold)
                }
                if (passed) {
                    return lower
                }
            }
        }
        // Also reached when neither the velocity nor the positional threshold is passed.
        return current
    }

    fun listAnchors(): ListAnchors = listAnchorsState.value as ListAnchors

    fun mapAnchors(): MapAnchors = anchors.value as MapAnchors

    /** True while all of the first variant's threshold and drag fields are set. */
    fun isInitialized(): Boolean {
        // Always false in variant 1, whose constructor leaves these fields null.
        return thresholdFn != null && velocityThreshold != null && flingSpec != null && dragMutex != null
    }

    /** Offset plus [delta], clamped between the smallest and largest list anchor positions. */
    fun clampToAnchorRange(delta: Float): Float {
        // A NaN offset counts as 0. With no anchors both bounds are NaN, and coerceIn then returns
        // the sum unclamped, since every comparison with NaN is false.
        val current = if (offset.floatValue.isNaN()) 0f else offset.floatValue
        val min = listAnchors().positions.minOrNull() ?: Float.NaN
        val max = listAnchors().positions.maxOrNull() ?: Float.NaN
        return (current + delta).coerceIn(min, max)
    }

    /** Offset plus [delta], clamped between the smallest and largest map anchor positions. */
    fun clampToMapAnchorRange(delta: Float): Float {
        // A NaN offset counts as 0, as in clampToAnchorRange.
        val current = if (offset.floatValue.isNaN()) 0f else offset.floatValue
        val min = mapAnchors().minAnchor()
        val max = mapAnchors().anchorMap.values.maxOrNull()
        return (current + delta).coerceIn(min, max ?: Float.NaN)
    }

    fun requireOffset(): Float {
        return when (variant) {
            0 -> {
                // NaN marks an offset that layout has not set yet. Both branches throw rather than
                // return it.
                if (offset.floatValue.isNaN()) {
                    error("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
                }
                offset.floatValue
            }
            else -> {
                if (offset.floatValue.isNaN()) {
                    Preconditions.illegalState("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
                }
                offset.floatValue
            }
        }
    }

    fun setCurrentValue(value: Any?) {
        this.currentValue.value = value
    }

    fun setPendingValue(value: Any?) {
        this.pendingValue.value = value
    }
}

private typealias ValueState = MutableState<Any?>
