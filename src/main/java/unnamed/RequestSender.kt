package unnamed

import com.brilevik.hermesdroid.data.ws.WsClient
import kotlinx.serialization.json.JsonObject

/**
 * Sends a prompt's answer back to the server as a JSON-RPC request over the WebSocket: [method]
 * with [params]. The answer's own fields ride along for the connection ([channel]) the prompt came
 * from; the socket carries the params.
 */
open class RequestSender(@JvmField val client: WsClient) {
    open fun send(channel: String?, fields: JsonObject, method: String, params: Map<String, Any?>) {
        client.call(method, params, 30_000L)
    }

    companion object {
        @JvmStatic
        fun send(sender: RequestSender, channel: String?, fields: JsonObject, method: String, params: Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            sender.send(channel, fields, method, params as Map<String, Any?>)
        }
    }
}

/** RequestSender under the name the prompts' dismissals use; their fields come as a JsonObjectNode. */
class RequestGateway(client: WsClient) : RequestSender(client) {
    companion object {
        @JvmStatic
        fun send(gateway: RequestGateway, channel: String?, fields: JsonObjectNode, method: String, params: Map<*, *>) =
            RequestSender.send(gateway, channel, fields.value, method, params)
    }
}
