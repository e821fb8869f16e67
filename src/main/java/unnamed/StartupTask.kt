package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Startup work of the application and of MainActivity, by kind. */
class StartupTask(private val owner: Any, private val value: Any?, private val kind: Any?) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
