/*
 * Maps an integer kind to one small behaviour. The behaviours include logging, formatting profile
 * and chat items, sending text on the shared socket, pruning subscription state, encoding picked
 * images, and processing raw incoming WebSocket messages. Kind 17 decodes a frame into a JSON-RPC
 * response and republishes any open requests. Sequenced notifications go to the seq tracker; other
 * frames become a WsEvent that is settled against the request tracker and usually posted to the
 * event sink. Every read or write of socket and subscription state in this class happens under
 * WsClientHolder.connection.subscriptionLock.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log

import com.brilevik.hermesdroid.data.model.ProfileInfo
import com.brilevik.hermesdroid.data.ws.JsonRpcResponse
import com.brilevik.hermesdroid.data.ws.WsEvent
import com.brilevik.hermesdroid.data.ws.WsEventParser
import com.brilevik.hermesdroid.data.ws.eventSessionId
import com.brilevik.hermesdroid.data.ws.toAny

/** Function object whose behaviour is selected by [kind]. */
class WsEventHandler(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Keeps only kind and ignores receiver.
     */
    constructor(receiver: Any?, kind: Int) : this(kind)

    /**
     * Clears isSubscribed and fires onSubscriptionsCleared only when this call removed an entry
     * and left the set empty. For example, with {a, b}, removing a does nothing more; removing b
     * then fires the callback once; removing an unknown id changes nothing.
     */
    private fun removeSubscription(subscriptionId: String) {
        val connection = WsClientHolder.connection
        synchronized(connection.subscriptionLock) {
            if (connection.activeSubscriptions.remove(subscriptionId) && connection.activeSubscriptions.isEmpty()) {
                connection.isSubscribed = false
                connection.onSubscriptionsCleared()
            }
        }
    }

    /**
     * Any exception during decoding is reported through tracker.onParseError and turns into
     * WsEvent.Unknown carrying the raw text. A return inside the try exits the whole method.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleMessage(message: String) {
        val tracker = WsClientHolder.requestTracker
        val seqTracker = WsClientHolder.seqTracker
        val event = try {
            val rawResponse = tracker.json.b(JsonRpcResponse.serializer(), message)

            // Requests the server still holds open are published again as server requests.
            val openRequests = (rawResponse.result?.toAny() as? Map<String, Any?>)?.get("open_requests") as? List<*>
            // Entries without a string id or method are skipped, and missing params become an
            // empty map.
            if (openRequests != null) {
                for (entry in openRequests as List<Map<String, Any?>>) {
                    val id = entry["id"] as? String ?: continue
                    val method = entry["method"] as? String ?: continue
                    val params = entry["params"] as? Map<String, Any?> ?: emptyMap()
                    WsClientHolder.eventSink.post(WsEvent.ServerRequest(id, method, params, true))
                }
            }

            // Notifications carrying a session id and a seq number go through the seq tracker
            // instead of being published directly.
            if (rawResponse.id == null) {
                val sessionId = rawResponse.params?.eventSessionId()
                // Any Number is truncated with toInt, so 3.0 becomes 3. A missing or non-numeric
                // seq leaves this null and sends the notification down the normal parse path.
                val seq = ((rawResponse.params?.get("seq") as? jz2)?.toAny() as? Number)?.toInt()
                if (sessionId != null && !sessionId.isBlank() && seq != null) {
                    // The response and raw text are handed over in a DeferredEventDispatch, and
                    // nothing is posted here for this frame.
                    seqTracker.track(sessionId, seq, DeferredEventDispatch(21, rawResponse, message))
                    return
                }
            }

            WsEventParser.parse(rawResponse, message).let { parsed ->
                if (parsed is WsEvent.MessageComplete) {
                    // Normalizing here gives MessageComplete the same session-id form that kinds
                    // 10 and 15 produce.
                    parsed.copy(sessionId = SessionIdNormalizer.normalize(parsed.sessionId))
                } else {
                    parsed
                }
            }
        } catch (e: Exception) {
            tracker.onParseError(e)
            WsEvent.Unknown(message)
        }

        if (event is WsEvent.RpcResult || event is WsEvent.RpcError) {
            val id = if (event is WsEvent.RpcResult) event.id else (event as WsEvent.RpcError).id
            // The set's remove returns true only for ids registered as silent (kind 18 adds them),
            // so each silent id suppresses one reply.
            val silent = synchronized(tracker.lock) {
                tracker.silentRequestIds.remove(id)
            }
            // A silent reply is settled but never completed or posted. A silent result also sets
            // defaultDecline, true only when declines_not_shown is exactly true.
            if (silent) {
                if (event is WsEvent.RpcResult) {
                    val m = event.result as? Map<*, *>
                    tracker.defaultDecline = (m?.get("declines_not_shown") == true)
                }
                tracker.onRequestSettled(id)
                return
            }
        }
        // Waiters are completed before listeners on the event sink see the result.
        if (event is WsEvent.RpcResult) {
            tracker.onRpcResult(event.id)
            tracker.onRequestSettled(event.id)
            tracker.complete(event.id, event.result, null)
            WsClientHolder.eventSink.post(event)
        } else if (event is WsEvent.RpcError) {
            tracker.onRpcError(event.id)
            // When there is no pending entry, or it is not awaiting a result, the error is
            // settled, completed and posted like a result.
            val pending = tracker.pendingRequests[event.id]
            if (pending != null && pending.awaitResult) {
                // Still awaiting a result: complete the request without publishing the error.
                tracker.complete(event.id, null, event.error)
            } else {
                tracker.onRequestSettled(event.id)
                tracker.complete(event.id, null, event.error)
                WsClientHolder.eventSink.post(event)
            }
        } else {
            WsClientHolder.eventSink.post(event)
        }
    }

    /**
     * Each branch casts arg to the type it expects, so a mismatched argument throws
     * ClassCastException. Kinds 5 and 23, 10 and 15, and 28 and the else branch behave the same.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Every observer in qz5.i is called in order while qz5.c is held.
                synchronized(qz5.c) {
                    val observers = qz5.i
                    for (index in 0 until observers.size) {
                        observers[index](arg)
                    }
                }
                Unit
            }
            1 -> {
                val info = arg as ProfileInfo
                info.name
            }
            2 -> {
                val info = arg as ProfileInfo
                // For name "ana" and title "Admin", this yields "@ana (Admin)". A blank title, or
                // one o56.m0 matches against the name, yields just "@ana".
                if (!info.effectiveTitle.isBlank() && !o56.m0(info.effectiveTitle, info.name)) {
                    "@${info.name} (${info.effectiveTitle})"
                } else {
                    "@${info.name}"
                }
            }
            3 -> {
                // A user item "hi" becomes "  User: hi"; an item by author bot becomes "  @bot:
                // hi".
                val item = arg as ChatItem
                "  ${if (item.isUser) "User" else "@${item.author}"}: ${item.text}"
            }
            4 -> DisposeCallback(0)
            5 -> {
                val item = arg as ChatItem
                item.id
            }
            6 -> {
                val builder = arg as hy2
                builder.c = true
                Unit
            }
            7 -> {
                val text = arg as String
                Log.w("HermesWsClient", text)
                Unit
            }
            8 -> {
                val text = arg as String
                Log.d("HermesWsClient", text)
                Unit
            }
            9 -> {
                val event = arg as WsEvent
                WsClientHolder.eventSink.post(event)
                Unit
            }
            10 -> SessionIdNormalizer.normalize(arg as String?)
            11 -> {
                val text = arg as String
                val connection = WsClientHolder.connection
                var sent = false
                synchronized(connection.subscriptionLock) {
                    val socket = connection.socket
                    // This returns false when there is no socket or the connection flag is off;
                    // otherwise it returns socket.h's result.
                    if (socket != null && connection.isConnected.get()) {
                        sent = socket.h(text)
                    }
                }
                sent
            }
            12 -> {
                val key = arg as String
                val connection = WsClientHolder.connection
                synchronized(connection.subscriptionLock) {
                    // An unknown key is a no-op; otherwise both the key mapping and its target are
                    // dropped.
                    val target = connection.subscriptionTargets.remove(key)
                    if (target != null) {
                        connection.subscribedTargets.remove(target)
                    }
                }
                Unit
            }
            13 -> {
                val subscriptionId = arg as String
                val connection = WsClientHolder.connection
                synchronized(connection.subscriptionLock) {
                    // Unlike kind 14, this never changes isSubscribed or fires the cleared
                    // callback, even when the set becomes empty.
                    connection.activeSubscriptions.remove(subscriptionId)
                }
                Unit
            }
            14 -> removeSubscription(arg as String)
            15 -> SessionIdNormalizer.normalize(arg as String?)
            16 -> {
                val error = arg as Exception
                Log.e("HermesWsClient", "Failed to parse message: ${error.javaClass.simpleName}")
                Unit
            }
            17 -> handleMessage(arg as String)
            18 -> {
                val requestId = arg as String
                WsClientHolder.requestTracker.silentRequestIds.add(requestId)
                Unit
            }
            19 -> ""
            // The default locale is used, so 3.14159 gives "3.14" or "3,14".
            20 -> String.format("%.2f", arg as Double)
            21 -> {
                val builder = arg as hy2
                builder.c = true
                builder.d = true
                Unit
            }
            22 -> CleanupCallback(0)
            23 -> {
                val item = arg as ChatItem
                item.id
            }
            24 -> true
            25 -> {
                hl5.l(arg as jl5, 0)
                Unit
            }
            26 -> Unit
            // PNG is written at quality 100; kind 28 and every unlisted kind write JPEG at 90.
            27 -> ImageEncoding.encode(arg as PickedImage, Bitmap.CompressFormat.PNG, 100)
            28 -> ImageEncoding.encode(arg as PickedImage, Bitmap.CompressFormat.JPEG, 90)
            else -> ImageEncoding.encode(arg as PickedImage, Bitmap.CompressFormat.JPEG, 90)
        }
    }
}
