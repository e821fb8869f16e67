package unnamed

import com.brilevik.hermesdroid.data.model.ProfileInfo
import com.brilevik.hermesdroid.data.model.ProfilesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import kotlin.coroutines.Continuation

/** A server profile as the profiles probe reaches it (the app's saved server). */
typealias ConnectionProfile = ApiConfig

/** The JSON of socket replies and of plain responses. */
val wsJson: Json = Json { ignoreUnknownKeys = true }
val networkJson: Json = wsJson

/** The client that requests outside Retrofit go through: the app's shared one (ServiceFactory 0). */
val sharedHttpClient: OkHttpClient get() = JsonDefaults.client.client

/** The server's address for a saved server profile. */
fun resolveEndpoint(api: ConnectionProfile, profile: String?): ApiClient.Endpoint = ApiClient.Endpoint(api.url.trimEnd('/'))

fun createHttpClient(endpoint: ApiClient.Endpoint): HttpClient = HttpClient(endpoint)

/** Builds a server's URLs: its REST paths and its socket URL. */
class HttpClient(private val endpoint: ApiClient.Endpoint = ApiClient.Endpoint("")) {
    /** okhttp's newWebSocket on the shared client, as the display viewer (RfbClient) opens its socket. */
    fun newWebSocket(request: HttpRequest, listener: WebSocketListener): Done =
        Done(sharedHttpClient.newWebSocket(Request.Builder().url(request.url).build(), listener))

    fun urlFor(path: String): ApiClient.Endpoint = ApiClient.Endpoint("${endpoint.url}/$path")

    /** The socket URL of [path] with the credential as query [key] and the [extra] query. */
    fun buildPath(path: String, key: String, value: String, extra: Map<String, String>): String {
        val builder = (urlFor(path).url.toHttpUrlOrNull() ?: error("bad server address ${endpoint.url}")).newBuilder().addQueryParameter(key, value)
        extra.forEach { (k, v) -> builder.addQueryParameter(k, v) }
        return builder.build().toString().replaceFirst("http", "ws")
    }
}

fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JsonObject = buildJsonObject {
    pairs.forEach { (key, value) ->
        when (value) {
            null -> put(key, JsonNull)
            is Boolean -> put(key, value)
            is Number -> put(key, value)
            else -> put(key, value.toString())
        }
    }
}

/** A JSON-RPC request of the probe: its params and method. */
class RequestWrapper(val params: JsonObject, val method: String)

/** What a socket's replies arrive in. */
class MessageQueue {
    private val channel = Channel<String>(Channel.UNLIMITED)

    fun clear() {
        while (channel.tryReceive().isSuccess) Unit
    }

    fun offer(text: String) = channel.trySend(text)

    suspend fun receive(): String = channel.receive()
}

/** The probe's socket client: the replies it received. */
class OffscreenRenderer {
    val queue = MessageQueue()
}

/** A marker of what records the probe's requests. */
interface RecorderController

/** A group room the probe lists. */
data class RoomSummary(val id: String, val name: String, val members: List<String>, val updatedAt: Double, val latestSeq: Int)

/** The probe's outcome: the profiles and the rooms. */
data class SessionResult(val profiles: ProfilesResponse, val rooms: List<RoomSummary>)

/** A cookie jar that always offers the same cookies and keeps none. */
class FixedCookieJar(kind: Int, private val cookies: List<Cookie>) : CookieJar {
    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = Unit
}

/** Runs the ticket request; its body when it succeeded. */
class TicketRequestCall(private val client: OkHttpClient, private val request: Request, continuation: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        client.newCall(request).execute().use { response -> if (response.isSuccessful) response.body.string() else null }
}

/** Opens the socket, sends the requests and gives their results in the requests' order. */
class ProbeCall(
    private val actions: List<RequestWrapper>,
    private val url: String,
    private val client: OffscreenRenderer,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> List<JsonElement> {
    override suspend fun invoke(scope: CoroutineScope): List<JsonElement> {
        val socket = sharedHttpClient.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                client.queue.offer(text)
            }
        })
        try {
            actions.forEachIndexed { i, action ->
                socket.send(buildJsonObject {
                    put("jsonrpc", "2.0")
                    put("id", "probe-$i")
                    put("method", action.method)
                    put("params", action.params)
                }.toString())
            }
            val results = arrayOfNulls<JsonElement>(actions.size)
            while (results.any { it == null }) {
                val reply = wsJson.parseToJsonElement(client.queue.receive()).jsonObject
                val index = (reply["id"] as? JsonPrimitive)?.content?.removePrefix("probe-")?.toIntOrNull() ?: continue
                if (index in results.indices) results[index] = reply["result"] ?: JsonNull
            }
            return results.map { it!! }
        } finally {
            socket.close(1000, null)
        }
    }
}

/** Switches the app to a profile of the profiles list (ProfileActionTask 1): the requests that follow carry it. */
internal class ProfileSyncAction(
    private val repository: ProfileRepository,
    private val profile: ProfileInfo,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        AppGraph.profiles.switchTo(profile.name)
    }
}
