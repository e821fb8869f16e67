// Stand-ins for the names that the first commit's resume frames use (a frame is a suspend
// function's saved state: resumed, it re-enters its function with itself). Each re-entered
// function's body is in no file: here it completes at once with Unit. With them, the owners and
// the types of the values a frame saves.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** ContinuationWrapper's function. */
class SuspendSource {
    fun run(continuation: Continuation<*>): Any? = Unit
}

/** LambdaContinuation's function. */
class c52 {
    fun b(continuation: Continuation<*>): Any? = Unit
}

/** LayoutSuspension's function. */
object LayoutAnimations {
    @JvmStatic
    fun measureSuspended(first: Any?, second: Any?, offset: Float, third: Any?, fourth: Any?, continuation: Continuation<*>): Any? = Unit
}

/** ResumeContinuationState's function. */
class ResumeOwner {
    fun handle(first: Any?, second: Any?, continuation: Continuation<*>): Any? = Unit
}

/** ResumeState's function (the frame first). */
class SuspendingOperation {
    fun run(continuation: Continuation<*>, value: Any?): Any? = Unit
}

/** SuspendContinuation's function. */
object SuspendFunctionsKt {
    @JvmStatic
    fun invokeWithContinuation(first: Any?, second: Any?, third: Any?, fourth: Any?, continuation: Continuation<*>): Any? = Unit
}

/** SuspendContinuation5's function; the owner SuspendContinuation3 and SuspendingInvocation save. */
class Job2 {
    fun execute(time: Long, value: Any?, continuation: Continuation<*>): Any? = Unit
}

/** SuspendContinuationState's function. */
class ContinuationOwner {
    fun execute(value: Any?, continuation: Continuation<*>): Any? = Unit
}

/** A flow that SuspendContinuationState saves. */
class FlowState

/** SuspendingContinuation's function. */
object SuspendingOps {
    @JvmStatic
    fun awaitStateImpl(target: Any?, continuation: Continuation<*>): Any? = Unit
}

/** What SuspendingContinuation saves. */
class SuspendTarget

/** The collector that SuspendContinuation3 saves: kotlinx's FlowCollector. */
interface ValueCollector : FlowCollector<Any?>

/** SuspendAction's scope: kotlinx's CoroutineScope. */
interface ActionScope : CoroutineScope

/** SuspendAction's continuation: kotlin's Continuation. */
interface ContinuationRef : Continuation<Any?>
