package com.brilevik.hermesdroid.data.ws

import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Thrown by a request's await when the server answers it with an error. */
class JsonRpcException(val error: JsonRpcError) : IOException(error.message)

/**
 * JSON-RPC requests over a socket that [send] writes to: each request gets its own id, and the
 * reply with that id settles it. A request with no reply within its timeout fails.
 */
class WsRpcClient(private val scope: CoroutineScope, private val send: (String) -> Boolean) {
    val json = Json { ignoreUnknownKeys = true }
    val lock = Any()
    private val nextId = AtomicLong()
    private val pendingRequests = HashMap<String, CompletableDeferred<Any?>>()

    /** Sends [method] with [params]; the result is the reply's result as plain values (see [toAny]). */
    fun call(method: String, params: Map<String, Any?>, timeoutMillis: Long): Deferred<Any?> {
        val id = nextId.incrementAndGet().toString()
        val reply = CompletableDeferred<Any?>()
        synchronized(lock) { pendingRequests[id] = reply }
        val message = JsonObject(
            mapOf("jsonrpc" to JsonPrimitive("2.0"), "id" to JsonPrimitive(id), "method" to JsonPrimitive(method), "params" to params.toJsonElement()),
        )
        if (!send(message.toString())) {
            fail(id, null, JsonRpcError(-1, "Not connected: $method"))
        } else {
            val timeout = scope.launch {
                delay(timeoutMillis)
                fail(id, null, JsonRpcError(-1, "Request timed out: $method"))
            }
            reply.invokeOnCompletion { timeout.cancel() }
        }
        return reply
    }

    /** Settles request [requestId] with [result], or with [error] when it is not null; a second call does nothing. */
    fun complete(requestId: String, result: Any?, error: JsonRpcError?) {
        val reply = synchronized(lock) { pendingRequests.remove(requestId) } ?: return
        if (error != null) {
            reply.completeExceptionally(JsonRpcException(error))
        } else {
            reply.complete(if (result is JsonElement) result.toAny() else result)
        }
    }

    fun fail(requestId: String, result: Any?, error: JsonRpcError) = complete(requestId, result, error)

    /** Fails every request still waiting, when the socket they went out on is gone. */
    fun failAll(error: JsonRpcError) {
        val ids = synchronized(lock) { pendingRequests.keys.toList() }
        ids.forEach { fail(it, null, error) }
    }
}
