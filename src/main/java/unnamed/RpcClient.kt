package unnamed

import com.brilevik.hermesdroid.data.ws.toJsonElement
import kotlinx.coroutines.Deferred
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * JSON-RPC calls over the app's socket (Connections.client): a call's result as JSON, or its
 * failure thrown.
 */
class RpcClient {
    suspend fun call(method: String, params: Map<String, Any?>): JsonElement = Companion.call(method, params)

    companion object {
        private const val TIMEOUT_MILLIS = 15_000L

        suspend fun call(method: String, params: Any?): JsonElement {
            @Suppress("UNCHECKED_CAST")
            val map = when (params) {
                is Map<*, *> -> params as Map<String, Any?>
                is JsonMapped -> params.toMap()
                else -> emptyMap()
            }
            val reply: Deferred<Any?> = Connections.client.call(method, map, TIMEOUT_MILLIS)
            return reply.await().toJsonElement()
        }
    }
}

/** Parameters that go out as a JSON-RPC call's map. */
interface JsonMapped {
    fun toMap(): Map<String, Any?>
}

/** The app's JSON: unknown keys are skipped. */
object AppJson {
    val json: Json = Json { ignoreUnknownKeys = true }
}
