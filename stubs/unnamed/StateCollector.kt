// Stand-in for Compose's StateFlow.collectAsState: a state that the composition reads, kept equal
// to the flow's value by a collector on the main thread while the group stays.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object StateCollector {
    private class Collected(val flow: StateFlow<*>) {
        val holder: y24 = MutableValue(flow.value)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: ComposeRuntime): Any? = state(flow, composer).getValue()

    /** The state itself, for callers that hand it on (as `collectAsState()` without `by` gives it). */
    @JvmStatic
    fun state(flow: StateFlow<*>, composer: ComposeRuntime): y24 {
        var collected = composer.rememberedValue()
        if (collected !is Collected || collected.flow !== flow) {
            if (collected is Collected) collected.scope.cancel()
            val fresh = Collected(flow)
            composer.updateRememberedValue(fresh)
            composer.onForget { fresh.scope.cancel() }
            fresh.scope.launch { flow.collect { fresh.holder.setValue(it) } }
            collected = fresh
        }
        return collected.holder
    }
}
