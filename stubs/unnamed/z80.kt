// Stand-in for Compose's StateFlow.collectAsState under an obfuscated name: a state that follows
// the flow's value, collected on the main thread while the group stays in the composition.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object z80 {
    private class Collected(val flow: StateFlow<*>) {
        val state = y24(flow.value)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    @JvmStatic
    fun w(flow: StateFlow<*>, composer: ComposeRuntime): y24 {
        val previous = composer.rememberedValue()
        if (previous is Collected && previous.flow === flow) return previous.state
        if (previous is Collected) previous.scope.cancel()
        val collected = Collected(flow)
        composer.updateRememberedValue(collected)
        composer.onForget { collected.scope.cancel() }
        collected.scope.launch { flow.collect { collected.state.setValue(it) } }
        return collected.state
    }

    /** kotlin's toMap: a read-only copy. */
    @JvmStatic
    fun V(map: Map<String, Any>): Map<String, Any> = map.toMap()
}
