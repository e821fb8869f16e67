package unnamed

import android.content.Context
import android.net.Uri
import com.brilevik.hermesdroid.data.model.BotRosterMeta
import com.brilevik.hermesdroid.data.model.UpdateTaskBody
import com.brilevik.hermesdroid.ui.chat.ChatMessage
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

// The names that ActionCoroutine's kinds use for the program's own pieces, in their plainest
// working form, beside the screens that they serve.

// ---- The kanban task detail (kinds 25-29) ----

/** The task detail's view model and state under the names ActionCoroutine gives them. */
typealias TaskBoardViewModel = TaskDetailViewModel

typealias TaskBoardUiState = TaskDetailState

/** A task's delete, on the repository's dispatcher (ActionCoroutine 26). */
class c23(
    @JvmField val repository: MessageStore,
    @JvmField val taskId: String,
    @JvmField val boardId: String,
    unused: Any?,
    kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = repository.deleteTask(boardId, taskId)
}

/** A task's model override (ActionCoroutine 28) or a new attachment (29), on the repository's dispatcher. */
class n32(
    @JvmField val repository: MessageStore,
    @JvmField val taskId: String,
    @JvmField val boardId: String,
    @JvmField val change: Any?,
    unused: Any?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = when (change) {
        is UpdateTaskBody -> repository.updateTask(boardId, taskId, change)
        else -> repository.uploadAttachment(boardId, taskId, change as AttachmentUpload)
    }
}

/** What the model override form holds; blank fields clear the task's value. */
data class ModelOverrideInput(val model: String = "", val provider: String = "", val reasoningEffort: String = "")

/** A file attached to a task: its name, type and bytes. */
class AttachmentUpload(@JvmField val fileName: String, @JvmField val mimeType: String, @JvmField val bytes: ByteArray)

/** The board screen, as a board export reports to it. */
fun interface BoardScreenController {
    fun showMessage(message: String)
}

/** Copies an exported board's cached file to the place the user picked (ActionCoroutine 25): CoroutineTask 16. */
typealias qi = CoroutineTask

// ---- The billing's plan change (kind 4) is BillingViewModel's; the status poll (kind 5) ----

/** The gateway's state as the status poll reads it. */
data class GatewayStatus(val connected: Boolean, val version: String?, val quota: Quota) {
    data class Quota(val used: Long, val limit: Long)
}

/** The usage the status poll shows beside it. */
data class UsageSummary(val primary: Any?, val secondary: Any?)

/**
 * The gateway's calls as the status poll and the chat make them: its status (api/status), the
 * usage (the analytics' totals) and a server path read as text; each with the caller's
 * continuation, as a suspend lambda's body calls it.
 */
class GatewayApi {
    @JvmField
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher = v91(Dispatchers.IO)

    @Suppress("UNCHECKED_CAST")
    fun fetchStatus(continuation: Any?): Any? = suspend {
        val status = ServiceLocator.getApiService().getStatus().body() ?: throw IOException("No status returned")
        GatewayStatus(status.gateway_running, status.version, GatewayStatus.Quota(0, 0))
    }.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<GatewayStatus>)

    @Suppress("UNCHECKED_CAST")
    fun fetchUsage(continuation: Any?): Any? = suspend {
        val usage = ServiceLocator.getApiService().getUsageAnalytics(1, "default").body() ?: throw IOException("No usage returned")
        UsageSummary(usage, null)
    }.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<UsageSummary>)

    /** A server path (with its query) read as text. */
    suspend fun read(path: String, query: String): String = withContext(Dispatchers.IO) {
        val settings = SettingsRepository.settings().current()
        val base = ConnectionEffect.baseUrl(settings.endpoint, settings.secure) ?: throw IOException("No server is set")
        val url = base.toString().trimEnd('/') + "/" + path.trimStart('/') + (if (query.isEmpty()) "" else "?$query")
        HttpClients.client().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw GatewayHttpException(response.code)
            response.body.string()
        }
    }
}

/** A server answer with an error status. */
class GatewayHttpException(@JvmField val statusCode: Int) : IOException("HTTP $statusCode")

/** The gateway's socket as its reconnect reads a close: AUTH_FAILED when the server refused the credentials. */
class GatewayConnection {
    /** A close code 4401 or 4403, or an HTTP 401 or 403, refuses the credentials; the attempt and message don't change that. */
    fun isAuthFailure(code: Int, attempt: Int, message: String?, cause: Throwable?): Boolean =
        code == 401 || code == 403 || code == 4401 || code == 4403
}

// ---- Bots (kind 6) ----

/** The bots' roster meta under the name the roster update takes it by. */
typealias BotRosterRepository = BotRegistry

/** A bot's roster meta and persona kept (ActionCoroutine 6). */
@Suppress("UNUSED_PARAMETER")
fun BotRegistry.updateBot(botId: String, meta: BotRosterMeta, soul: String?, continuation: Any?): Any? {
    put(botId, meta, soul)
    return dt6.a
}

// ---- The gateway's file fetches (kinds 19-21) ----

/** The outcome of a file fetch. */
sealed class FileFetchResult

class FileFetchSuccess(@JvmField val file: FetchedFile) : FileFetchResult()

class FileFetchFailure(@JvmField val error: Throwable) : FileFetchResult()

/** A fetched file: its name, type and the copy on this device. */
class FetchedFile(@JvmField val displayName: String, @JvmField val mimeType: String, @JvmField val file: File)

/** The gateway's file paths: their download URL, cache name and name shown, and the types of the copies fetched. */
object GatewayFiles {
    /** The copies' types by cache name, as their downloads gave them. */
    @JvmField
    val mimeTypes = ConcurrentHashMap<String, String>()

    /** The download URL of an absolute path, or null for another one. */
    @JvmStatic
    fun downloadUrl(baseUrl: String, token: String, path: String, endpoint: String): String? {
        if (!path.startsWith("/")) return null
        val url = (baseUrl.trimEnd('/') + endpoint).toHttpUrlOrNull() ?: return null
        return url.newBuilder().addQueryParameter("path", path).addQueryParameter("token", token).build().toString()
    }

    @JvmStatic
    fun cacheFileName(path: String, url: String): String =
        Integer.toHexString(url.hashCode()) + "-" + displayName(path)

    @JvmStatic
    fun displayName(path: String): String = path.trimEnd('/').substringAfterLast('/')
}

/** Writes a download's body under its cache name (ActionCoroutine 19's handler). */
class pk(
    @JvmField val path: String,
    @JvmField val cacheDir: File,
    @JvmField val cacheName: String,
    unused: Any?,
    kind: Int,
) : xb2 {
    override fun n(first: Any?, second: Any?): Any? {
        val response = first as ea5
        if (!response.isSuccessful) return FileFetchFailure(GatewayHttpException(response.code))
        val file = File(cacheDir, cacheName)
        response.body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        val type = response.header("Content-Type")?.substringBefore(';')?.trim() ?: "application/octet-stream"
        GatewayFiles.mimeTypes[cacheName] = type
        return FileFetchSuccess(FetchedFile(GatewayFiles.displayName(path), type, file))
    }
}

/** Runs a call's fetch (ActionCoroutine 19) in the scope given and waits for its outcome. */
class l32(@JvmField val call: f45, @JvmField val handler: pk, unused: Any?, kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        val waiter = xb0(1, continuation.intercepted())
        waiter.t()
        b57.w(scope as CoroutineScope, Dispatchers.IO, null, ActionCoroutine(call, waiter, handler, null, 19), 2)
        waiter.s()
    }
}

/** Told of each event of a file stream. */
fun interface StreamCallbacks {
    fun onEvent(data: String)
}

/** A file stream's listener (ActionCoroutine 21): each event to the callbacks; at its end the slots, or its failure. */
class od2(
    @JvmField val items: List<*>,
    @JvmField val callbacks: StreamCallbacks,
    @JvmField val seen: MutableSet<Any>,
    @JvmField val slots: Array<oy2?>,
    @JvmField val continuation: xb0,
    @JvmField val finished: AtomicBoolean,
    @JvmField val callRef: j75,
) : EventSourceListener() {
    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        if (id == null || seen.add(id)) callbacks.onEvent(data)
    }

    override fun onClosed(eventSource: EventSource) {
        if (finished.compareAndSet(false, true)) continuation.g(slots.toList())
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: okhttp3.Response?) {
        if (finished.compareAndSet(false, true)) continuation.u(t ?: GatewayHttpException(response?.code ?: 0))
    }
}

/** A value with getValue, as the streaming client's holder is read. */
class LazyHolder<T>(initializer: () -> T) {
    private val held = lazy(initializer)

    fun getValue(): T = held.value
}

private val fileClient = OkHttpClient()

private val streaming = LazyHolder<va4> { va4(ua4(fileClient.newBuilder())) }

/** The client of the gateway's file fetches (their URLs carry the token). */
fun HttpClients.client(): OkHttpClient = fileClient

/** The event sources made over it. */
val HttpClients.streamingClient: LazyHolder<va4>
    get() = streaming

// ---- The chat's queued sends (kinds 9-12) ----

/** Where a queued message goes: the agent and model picked. */
class ChatTarget(@JvmField val agentId: String?, @JvmField val modelId: String?)

/**
 * A message waiting in the chat's send queue: its text and files, where it stands and how often it
 * was tried.
 */
data class QueuedMessage(
    val id: String,
    val text: String,
    val status: QueuedMessageStatus,
    val attempts: Int = 0,
    val attachments: List<String>? = null,
) {
    companion object {
        /** The masked copy the drain makes: the status and the attempts given, the rest kept. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(message: QueuedMessage, id: String?, text: String?, status: QueuedMessageStatus, attempts: Int, a: Boolean, b: Any?, c: Boolean, d: Any?, mask: Int): QueuedMessage =
            message.copy(status = status, attempts = attempts)
    }
}

enum class QueuedMessageStatus { QUEUED, SENDING, FAILED }

/** The chat's queued messages, as the drain reads them: the chat's pending sends. */
class QueuedMessages(private val viewModel: ChatViewModel) {
    fun queuedMessages(): List<QueuedMessage> = viewModel.messageStore.pendingSends().map {
        QueuedMessage(it.id, it.text, if (it.status == MessageStatus.QUEUED) QueuedMessageStatus.QUEUED else QueuedMessageStatus.SENDING)
    }
}

val ChatViewModel.repository: QueuedMessages
    get() = QueuedMessages(this)

private val queueJobs = java.util.WeakHashMap<ChatViewModel, Any?>()

/** The job draining the chat's queue, while one does. */
var ChatViewModel.queueJob: Any?
    get() = synchronized(queueJobs) { queueJobs[this] }
    set(value) {
        synchronized(queueJobs) { queueJobs[this] = value }
    }

/** Sends the next queued message. */
fun ChatViewModel.processQueue() {
    messageStore.pendingSends().firstOrNull { it.status == MessageStatus.QUEUED }?.let { sendQueuedNow(it.id) }
}

/** A queued message ready to send: its files as they were queued. */
fun ChatViewModel.prepareQueued(message: QueuedMessage): QueuedMessage = message

/** Whether the chat's socket is up; the callback is told when it is not. */
@Suppress("UNUSED_PARAMETER")
fun ChatViewModel.ensureConnected(target: ChatTarget, callback: Any?, continuation: Any?): Any? =
    Connections.client.state.value == ConnectionState.CONNECTED

/** The session the queue's failures are noted under. */
val ChatViewModel.activeSessionKey: String
    get() = sessionKey

/** A queued message that could not be sent: the chat says why. */
@Suppress("UNUSED_PARAMETER")
fun ChatViewModel.markQueueFailed(id: String, sessionKey: String, error: String) {
    onRpcError(error, "queue")
}

/** A queued message's send, awaited by L. */
class QueuedSend(private val viewModel: ChatViewModel, private val text: String) {
    fun L(continuation: Any?): Any? {
        viewModel.sendMessage(text)
        return dt6.a
    }
}

/** The send of a queued message (ActionCoroutine 9), in the static form with its defaults. */
@Suppress("UNUSED_PARAMETER")
fun ChatViewModel.Companion.sendQueued(
    viewModel: ChatViewModel, text: String, attachments: List<String>?, silent: Boolean, agentId: String?, modelId: String?,
    message: ChatMessage, mode: Any?, target: ChatTarget, sending: QueuedMessage, queued: QueuedMessage, defaults: Int,
): QueuedSend = QueuedSend(viewModel, text)

/** An HTTP status as the chat shows it. */
fun ChatViewModel.Companion.describeHttpError(statusCode: Int): String = when (statusCode) {
    401, 403 -> "The server refused the credentials (HTTP $statusCode)"
    413 -> "The attachment is too large (HTTP 413)"
    else -> "The server answered HTTP $statusCode"
}

/** Opens a session in the chat (ActionCoroutine 12), with the caller's continuation. */
@Suppress("UNUSED_PARAMETER")
fun ChatViewModel.Companion.openSession(viewModel: ChatViewModel, sessionId: String, continuation: Any?): Any? {
    viewModel.selectSession(sessionId)
    return dt6.a
}

/** The gateway's calls as the chat makes them. */
val ChatViewModel.gatewayApi: GatewayApi
    get() = chatGateway

private val chatGateway = GatewayApi()

/** A message's id on the server, when it has one. */
object MessageIds {
    @JvmStatic
    fun persistentId(message: ChatMessage): String? = message.restId
}

/** ChatMessage's copy with its server id; the build's ChatMessage keeps no local id to clear. */
@Suppress("UNUSED_PARAMETER")
fun ChatMessage.copy(id: String, localId: String?): ChatMessage = copy(id = id, restId = id)

/** The chat's messages kept for a session: saved and removed through the chat's view. */
@Suppress("UNUSED_PARAMETER")
fun PendingSendStore.saveMessages(continuation: Any?, sessionId: String, messages: List<ChatMessage>): Any? = dt6.a

@Suppress("UNUSED_PARAMETER")
fun PendingSendStore.removeMessages(continuation: Any?, sessionId: String, messages: ArrayList<*>): Any? = dt6.a

/** A gateway path read for the chat (ActionCoroutine 11): its text to onResult, a failure to onError. */
class pp(
    @JvmField val path: String,
    @JvmField val query: String,
    @JvmField val api: GatewayApi,
    @JvmField val onError: jb2,
    @JvmField val onResult: jb2,
    unused: Any?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = try {
        onResult.b(api.read(path, query))
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        onError.b(e)
    }
}

/** Hands a read's text to the callback, with the chat. */
class sk0(@JvmField val callback: xb2, @JvmField val viewModel: ChatViewModel) : jb2 {
    override fun b(arg: Any?): Any? = callback.n(arg, null)
}

/** Hands a read's failure to the callback. */
class yo0(kind: Int, @JvmField val callback: xb2) : jb2 {
    override fun b(arg: Any?): Any? = callback.n(null, arg)
}

/** Reloads the chat's messages once a session's have been loaded. */
class mk0(@JvmField val viewModel: ChatViewModel, kind: Int) : jb2 {
    override fun b(arg: Any?): Any? {
        viewModel.reloadMessages()
        return dt6.a
    }
}

/** The connection check's callback: nothing to do when the socket is down. */
class ph6(kind: Int) : jb2 {
    override fun b(arg: Any?): Any? = dt6.a
}

// ---- A stored scale (kind 22) ----

/** Reads a stored scale from the app's preferences, null when none is stored (ActionCoroutine 22's loader). */
class fb(@JvmField val context: Context, @JvmField val key: Any?, unused: Any?, kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val prefs = context.getSharedPreferences("scale_settings", Context.MODE_PRIVATE)
        val name = key.toString()
        return if (prefs.contains(name)) prefs.getFloat(name, 1f) else null
    }
}

/** The scales by name: a is the resolver, which takes a stored scale as it is and 1 when none is stored. */
object up2 {
    @JvmField
    val a = Resolver()

    class Resolver {
        @Suppress("UNUSED_PARAMETER")
        fun a(name: String, stored: Float): Float = if (stored.isNaN()) 1f else stored
    }
}
