package unnamed

import com.brilevik.hermesdroid.data.ws.WsEventBus
import kotlinx.coroutines.CoroutineScope

/** Collects the shared WebSocket event stream with a collector bound to [run]'s scope. */
private class WsConnectJob(
    private val flags: FlagHolder,
    private val scopeResult: ScopeResult,
) {
    suspend fun run(scope: CoroutineScope) {
        // Suspends until the event stream ends; the collector gets this call's scope.
        WsEventFlow(WsEventBus.events, 7).collect(WsEventCollector(flags, scope, scopeResult))
    }
}
