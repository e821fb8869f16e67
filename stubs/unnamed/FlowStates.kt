// Stand-in for Compose's StateFlow.collectAsState: a remembered state that follows the flow while
// the group stays in the composition (its value read by the composition, so a change re-runs it).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

object FlowStates {
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: ComposeRuntime): y24 {
        val remembered = composer.rememberedValue()
        val state = remembered as? y24 ?: y24(flow.value).also { composer.updateRememberedValue(it) }
        Effects.effectWithKey(object : SuspendBlock {
            override suspend fun invoke(scope: CoroutineScope) {
                flow.collect { state.value = it }
            }
        }, composer, flow)
        return state
    }
}
