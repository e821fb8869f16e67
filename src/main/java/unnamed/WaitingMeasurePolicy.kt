/*
 * Serves the constraints a layout was last measured with as an image size, suspending size
 * requests until non-zero constraints arrive. measure records its constraints through
 * updateConstraints, which resumes all waiting callers, then measures the child and lays it out at
 * the child's size. resolveSize maps a bounded maximum width or height to a pixel dimension and an
 * unbounded one to an undefined dimension.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class WaitingMeasurePolicy : ImageSizeSource, MeasureModifier {
    var constraints: Long = 0L
    var waiters: ArrayList<Continuation<Unit>> = ArrayList<Continuation<Unit>>()

    // Suspends while the constraints are zero, then maps the maximum width and height to dimensions.
    override suspend fun resolveSize(): jv5 {
        if (ExpectationUtil.isZero(constraints)) {
            var waiter: Continuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> { innerCont ->
                    waiter = innerCont
                    waiters.add(innerCont)
                }
            } finally {
                // Removes the continuation if the wait is cancelled; after a normal resume the
                // list was already swapped, so the removal finds nothing.
                waiters.remove(waiter)
            }
        }
        var bundle = constraints
        val w = ExpectationUtil.maxWidth(bundle)
        // For example, a max width of 400 gives PixelDimension(400), and Integer.MAX_VALUE gives
        // UndefinedDimension.
        val envelope: SizeDimension = if (w != Integer.MAX_VALUE) {
            ResultUtils.requirePositive(w); PixelDimension(w)
        } else UndefinedDimension
        val h = ExpectationUtil.maxHeight(bundle)
        val delivery: SizeDimension = if (h != Integer.MAX_VALUE) {
            ResultUtils.requirePositive(h); PixelDimension(h)
        } else UndefinedDimension
        return jv5(envelope, delivery)
    }

    override fun measure(scope: LayoutMeasureScope, measurable: MeasurableChild, newConstraints: Long): SessionHost {
        updateConstraints(newConstraints)
        val placeable = measurable.measure(newConstraints)
        val width = placeable.width
        val height = placeable.height
        val drawScope = PlaceChildBlock(placeable, 5)
        val action = ActionType
        return scope.layout(width, height, action.empty, drawScope)
    }

    fun updateConstraints(constraints: Long) {
        this.constraints = constraints
        if (!ExpectationUtil.isZero(constraints) && waiters.isNotEmpty()) {
            val snapshot = waiters
            // The list is swapped before resuming, so any caller that registers again lands in the
            // fresh list instead of the one being iterated.
            waiters = ArrayList()
            snapshot.forEach { it.resume(Unit) }
        }
    }
}
