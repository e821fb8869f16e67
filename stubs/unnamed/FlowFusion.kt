// Stand-ins for kotlinx.coroutines' flow fusion names that ReadOnlyStateFlow (kotlinx's
// ReadonlyStateFlow, which nothing in the program creates) implements and calls: n36 (StateFlow: a
// flow with a value), jc2 (FusibleFlow: b fuses it with a context, capacity and overflow), f80
// (BufferOverflow, the real one's values in its order), ChatTurnJob (the flow's job), and
// FlowFusion.fused (tw2.j0, fuseStateFlow), over the real flow's buffer and flowOn.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

interface n36 : i52 {
    fun getValue(): Any?
}

interface jc2 {
    fun b(context: CoroutineScope2, capacity: Int, overflow: f80): i52
}

enum class f80 { SUSPEND, DROP_OLDEST, DROP_LATEST }

interface ChatTurnJob : qx2

object FlowFusion {
    /** The flow's values through a buffer of capacity with overflow, collected in context. */
    @JvmStatic
    fun fused(upstream: i52, context: CoroutineScope2, capacity: Int, overflow: f80): i52 {
        val buffered = flow<Any?> {
            val collector = this
            suspendCoroutineUninterceptedOrReturn<Any?> { upstream.a(collector, it) }
        }.buffer(capacity, BufferOverflow.valueOf(overflow.name)).flowOn(context)
        return object : i52 {
            @Suppress("UNCHECKED_CAST")
            override fun a(collector: Any?, continuation: Any?): Any? {
                val collect: suspend () -> Any? = { buffered.collect(collector as FlowCollector<Any?>) }
                return collect.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
            }
        }
    }
}
