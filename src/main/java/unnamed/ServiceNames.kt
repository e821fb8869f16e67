package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** RoomTombstoneDto's companion: a disbanded room, which no reply reads yet. */
class RoomTombstoneDtoCompanion

/** A gateway host that a probe reaches, by its name. */
class Host(@JvmField val name: String)

/** A gateway probe's failure: the host, the code and the message that it answered. */
class ProbeError(message: String) : Exception(message)

/** The cookie jar that each client the app builds gets a new one of (ServiceFactory: okhttp's builder's cookieJar). */
object WorkerScheduler {
    @JvmStatic
    fun newScheduler(): okhttp3.CookieJar = SessionCookieJar()
}

/** Cookies kept in memory, a later cookie of a name replacing the earlier one. */
class SessionCookieJar : okhttp3.CookieJar {
    private val stored = ArrayList<okhttp3.Cookie>()

    @Synchronized
    override fun saveFromResponse(url: okhttp3.HttpUrl, cookies: List<okhttp3.Cookie>) {
        stored.removeAll { old -> cookies.any { it.name == old.name } }
        stored += cookies
    }

    @Synchronized
    override fun loadForRequest(url: okhttp3.HttpUrl): List<okhttp3.Cookie> = stored.filter { it.matches(url) }
}

/** What the service pool (PoolDefaults, ServiceFactory 3) holds one of each. */
class ServiceResponseParser

/** A plugin's settings field types, by their names on the wire (ServiceFactory 27). */
@Serializable(with = PluginSettingFieldTypeSerializer::class)
enum class PluginSettingFieldType { STRING, NUMBER, BOOLEAN, ENUM, SECRET, JSON }

@Suppress("UNCHECKED_CAST")
object PluginSettingFieldTypeSerializer : KSerializer<PluginSettingFieldType> by (ServiceFactory(27).a() as KSerializer<PluginSettingFieldType>)

/** A plugin server's states, by their names on the wire (ServiceFactory 24). */
@Serializable(with = PluginServerStateSerializer::class)
enum class PluginServerState { CONNECTED, APP_NOT_RUNNING, ENDPOINT_UNAVAILABLE, NO_INTERACTIVE_SESSION, VERSION_TOO_OLD, MISSING_APP, UNKNOWN }

@Suppress("UNCHECKED_CAST")
object PluginServerStateSerializer : KSerializer<PluginServerState> by (ServiceFactory(24).a() as KSerializer<PluginServerState>)

/** SessionApiClient's JSON map: a request's settings, a reply's object. */
typealias JsonMap = kotlinx.serialization.json.JsonObject

/** A plugin of a profile's list (SessionApiClient.fetchPlugins): the hub's plugin entry. */
typealias PluginList = com.brilevik.hermesdroid.data.model.PluginInfo

/** The answer to a plugin's removal (SessionApiClient.removeEntry); no caller reads its fields. */
@Serializable
class RemoveResponse

/** The answer to a plugin's saved settings (SessionApiClient.updateSettings). */
typealias SettingsResponse = PluginSettingsResponse

/** What ChatLambda kind 1 hands a chat message and a prompt to; nothing implements it. */
interface SessionStore {
    fun handleMessage(message: com.brilevik.hermesdroid.ui.chat.ChatMessage?, prompt: String?, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}

/** WsConnectJob's event stream: the socket's events as they come ([kind] 7, the one made). */
class WsEventFlow(events: kotlinx.coroutines.flow.Flow<com.brilevik.hermesdroid.data.ws.WsEvent>, kind: Int) :
    kotlinx.coroutines.flow.Flow<com.brilevik.hermesdroid.data.ws.WsEvent> by events

/**
 * WsConnectJob's collector of the socket's events for a session state and a flag; what an event
 * changes in them no file holds, so it changes nothing. Nothing makes one (WsConnectJob is private to its file).
 */
class WsEventCollector(flags: FlagHolder, scope: kotlinx.coroutines.CoroutineScope, scopeResult: ScopeResult) :
    kotlinx.coroutines.flow.FlowCollector<com.brilevik.hermesdroid.data.ws.WsEvent> {
    override suspend fun emit(value: com.brilevik.hermesdroid.data.ws.WsEvent) = Unit
}
