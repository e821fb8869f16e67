package unnamed

import kotlinx.coroutines.Deferred

/** A JSON-RPC call over the app's one WebSocket, answered as a Deferred (WsClient.call). */
object RpcSuspension {
    fun call(method: String, params: Map<String, Any?>, timeoutMillis: Long): Deferred<Any?> =
        Connections.client.call(method, params, timeoutMillis)
}
