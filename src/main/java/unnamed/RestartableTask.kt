package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** A coroutine that runs while the app is in the foreground; restart begins it anew. */
class RestartableTask(private val block: suspend CoroutineScope.() -> Unit) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    fun restart() {
        job?.cancel()
        job = scope.launch(block = block)
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
