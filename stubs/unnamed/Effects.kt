// Stand-in for Compose's LaunchedEffect: runs a block in a coroutine on the main thread while its
// keys stay the same, and cancels it when they change or the group leaves the composition.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object Effects {
    private class Running(val keys: List<Any?>) {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        var job: Job? = null
    }

    @JvmStatic
    fun effectWithKey(block: SuspendBlock, composer: ComposeRuntime, key: Any?) = run(listOf(key), block, composer)

    @JvmStatic
    fun effectWithKeys(key1: Any?, key2: Any?, key3: Any?, block: SuspendBlock, composer: ComposeRuntime) =
        run(listOf(key1, key2, key3), block, composer)

    private fun run(keys: List<Any?>, block: SuspendBlock, composer: ComposeRuntime) {
        val previous = composer.rememberedValue()
        if (previous is Running && previous.keys == keys) return
        if (previous is Running) previous.scope.cancel()
        val running = Running(keys)
        composer.updateRememberedValue(running)
        composer.onForget { running.scope.cancel() }
        running.job = running.scope.launch { block(this) }
    }
}
