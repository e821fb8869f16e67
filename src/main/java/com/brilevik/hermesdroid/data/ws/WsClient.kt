package com.brilevik.hermesdroid.data.ws

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import unnamed.ConnectionState
import unnamed.ServiceFactory
import unnamed.va4
import unnamed.WebSocketSubscribeLambda

/**
 * The app's WebSocket to the agent server, at api/ws under the server's address. Requests go out
 * through [call]; every message read is published on [events]. A lost socket is opened again with
 * backoff by [reconnect]. In the background the socket is closed, unless an external activity
 * holds it ([paused]) or the background connection is [enabled]. Its client is the app's socket client
 * (ServiceFactory 1: the shared client's TLS, no read timeout, a ping every 30 s).
 */
class WsClient(private val http: OkHttpClient) {
    constructor() : this((ServiceFactory(1).a() as va4).client)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val lock = Any()
    private var socket: WebSocket? = null
    private var baseUrl: String? = null

    /** The credential the socket connects with, if any. */
    var token: String? = null
        private set

    /** The app is in the foreground. */
    @JvmField
    val foreground = AtomicBoolean(false)

    /** An external activity holds the connection: going to the background keeps it open. */
    @JvmField
    val paused = AtomicBoolean(false)

    /** Where the socket stands: opening, open, or gone. */
    @JvmField
    val state = MutableStateFlow(ConnectionState.DISCONNECTED)

    /** The connection is kept in the background too. */
    @Volatile
    var enabled = false

    @JvmField
    val reconnect = ReconnectScheduler(scope) { openIfClosed() }

    @JvmField
    val rpc = WsRpcClient(scope) { text -> send(text) }

    init {
        // The shared outgoing messages and control events reach this socket.
        scope.launch(block = WebSocketSubscribeLambda(this, 0))
        scope.launch(block = WebSocketSubscribeLambda(this, 1))
    }

    /** Connects to the server at [baseUrl] (http or https), with [token] as its credential. */
    fun connect(baseUrl: String, token: String?) {
        synchronized(lock) {
            this.baseUrl = baseUrl
            this.token = token
        }
        connect()
    }

    /** The credential that the socket connects with, if any. */
    fun token(): String? = synchronized(lock) { token }

    /** Opens a fresh socket to the last address given, closing the current one. */
    fun connect() {
        reconnect.reset()
        synchronized(lock) {
            closeSocket()
            open()
        }
    }

    /** Closes the socket; it is opened again by [reconnect] unless that is paused. */
    fun close() {
        synchronized(lock) { closeSocket() }
        reconnect.schedule()
    }

    /** The app went to the background: the socket is closed and not reopened until un-paused. */
    fun onBackground() {
        if (paused.get() || enabled) return
        reconnect.setPaused(true)
        close()
    }

    /** Sends text on the open socket; false when there is none. */
    fun send(text: String): Boolean = synchronized(lock) { socket }?.send(text) ?: false

    fun call(method: String, params: Map<String, Any?>, timeoutMillis: Long): Deferred<Any?> =
        rpc.call(method, params, timeoutMillis)

    private fun openIfClosed() {
        synchronized(lock) {
            if (socket == null) open()
        }
    }

    private fun open() {
        val base = baseUrl ?: return
        val url = (if (base.endsWith("/")) base else "$base/").toHttpUrl().newBuilder()
            .addPathSegments("api/ws")
            .apply { token?.let { addQueryParameter("token", it) } }
            .build()
        state.value = ConnectionState.CONNECTING
        socket = http.newWebSocket(Request.Builder().url(url).build(), Listener())
    }

    private fun closeSocket() {
        val current = socket ?: return
        socket = null
        state.value = ConnectionState.DISCONNECTED
        current.close(1000, null)
        rpc.failAll(JsonRpcError(-1, "Connection closed"))
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (synchronized(lock) { socket === webSocket }) state.value = ConnectionState.CONNECTED
            reconnect.reset()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val event = try {
                val message = rpc.json.decodeFromString(JsonRpcResponse.serializer(), text)
                val id = message.id
                if (id != null && message.method == null) {
                    rpc.complete(id, message.result, message.error)
                    // The requests that the server still holds open (a resumed session's) come again, replayed.
                    ((message.result as? JsonObject)?.get("open_requests") as? JsonArray)?.forEach { entry ->
                        val request = entry as? JsonObject ?: return@forEach
                        val requestId = (request["id"] as? JsonPrimitive)?.contentOrNull ?: return@forEach
                        val method = (request["method"] as? JsonPrimitive)?.contentOrNull ?: return@forEach
                        @Suppress("UNCHECKED_CAST")
                        eventFlow.tryEmit(WsEvent.ServerRequest(requestId, method, (request["params"]?.toAny() as? Map<String, Any?>) ?: emptyMap(), true))
                    }
                }
                WsEventParser.parse(message, text)
            } catch (e: Exception) {
                WsEvent.Unknown(text)
            }
            eventFlow.tryEmit(event)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = lost(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = lost(webSocket)

        /** A socket this client did not close itself has ended: fail its requests and try again. */
        private fun lost(webSocket: WebSocket) {
            synchronized(lock) {
                if (socket !== webSocket) return
                socket = null
                state.value = ConnectionState.DISCONNECTED
            }
            rpc.failAll(JsonRpcError(-1, "Connection lost"))
            reconnect.schedule()
        }
    }

    companion object {
        private val eventFlow = MutableSharedFlow<WsEvent>(extraBufferCapacity = 256, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        /** Every message read by the socket, as events. */
        @JvmStatic
        val events: SharedFlow<WsEvent> = eventFlow.asSharedFlow()
    }
}

/** The event stream under the name some callers use. */
object WsEventBus {
    val events: SharedFlow<WsEvent> get() = WsClient.events
}

/** The client under the name the socket's subscriptions use. */
typealias WebSocketClient = WsClient
