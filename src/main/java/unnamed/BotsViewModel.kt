package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.ws.toAny
import com.brilevik.hermesdroid.data.model.BotRosterMeta
import com.brilevik.hermesdroid.data.model.ProfileInfo
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The bots roster: the server's profiles (each a bot), the active one, the bots this app set up,
 * the group rooms of the gateways (primary: the app's server; secondary: the others), and the
 * create form's state.
 */
data class BotsUiState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val profiles: List<ProfileInfo> = emptyList(),
    val activeProfile: String? = null,
    val botIds: Set<*> = emptySet<String>(),
    val primaryItems: List<RosterRoom> = emptyList(),
    val secondaryItems: List<RosterRoom> = emptyList(),
    val hasMultipleGateways: Boolean = false,
    val error: String? = null,
    val errorMessage: String? = null,
    val showCreateDialog: Boolean = false,
)

/** The roster's view model: BotsLoadCoroutine 0 loads it; a new bot and its groups go through BotCreateCoroutine and HermesSuspendLambda. */
open class BotsViewModel : ViewModel() {
    @JvmField
    val ioContext: CoroutineContext = Dispatchers.IO

    @JvmField
    val state = p36(BotsUiState())

    /** The same state, under the name the create and group tasks read. */
    val uiState: p36<BotsUiState> get() = state

    fun load() {
        state.update { it.copy(isRefreshing = !it.isLoading) }
        viewModelScope.launch { BotsLoadCoroutine(this@BotsViewModel).invoke(scopeOf(this)) }
    }

    /** Creates a bot named [name]; a blank name does nothing. */
    fun createBot(name: String, mission: String, role: String) {
        if (name.isBlank()) return
        state.update { it.copy(errorMessage = null) }
        viewModelScope.launch(block = createBotTask(BotCreatedCallback { load() }, this, name.trim(), mission, role, "", ""))
    }

    /** Makes a group of [members] named [name]: on the server with two or more, else in the members' roster meta. */
    fun createGroup(name: String, members: List<String>) {
        if (name.isBlank()) return
        showError(null)
        setLoading(true)
        viewModelScope.launch { HermesSuspendLambda(members, this@BotsViewModel, DoneCallback { load() }, name.trim()).invoke(this) }
    }

    fun setCreateDialogVisible(visible: Boolean) = state.update { it.copy(showCreateDialog = visible, errorMessage = null) }

    /** The roster's error line: a refusal of the server's, or none. */
    fun showError(message: String?) = state.update { it.copy(errorMessage = message) }

    fun setLoading(loading: Boolean) = state.update { it.copy(isLoading = loading) }

    /** A new bot's roster meta and persona: kept in the roster (ActionCoroutine 6, started at once so that the names read next hold it), its card shows them. */
    fun applyBotSetup(name: String, meta: BotRosterMeta, soul: String) {
        b57.w(viewModelScope, null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, ActionCoroutine(BotRegistry, name, meta, soul, null, 6), 1)
        state.update { it.copy(botIds = BotRegistry.names().toSet()) }
    }

    fun saveBotMeta(name: String, meta: BotRosterMeta, soul: String?) {
        BotRegistry.put(name, meta, soul)
        state.update { it.copy(botIds = BotRegistry.names().toSet()) }
    }

    companion object {
        /** The launched scope under the name the loader casts its receiver to. */
        fun scopeOf(scope: CoroutineScope): ca1 = object : ca1 {
            override val coroutineContext: CoroutineContext = scope.coroutineContext
        }
    }
}

/** The roster's view model under the name the create and group tasks take it by. */
typealias BotRosterViewModel = BotsViewModel

/** Told when a new bot has been created. */
fun interface BotCreatedCallback {
    fun onCreated()
}

/** Told when a roster change (a group, a bot's profile) is done. */
fun interface DoneCallback {
    fun onDone()
}

/** The bots this app set up, with their roster meta and persona text. */
object BotRegistry {
    private val metas = LinkedHashMap<String, BotRosterMeta>()
    private val souls = LinkedHashMap<String, String>()

    @Synchronized
    fun names(): List<String> = metas.keys.toList()

    @Synchronized
    fun meta(name: String): BotRosterMeta? = metas[name]

    @Synchronized
    fun put(name: String, meta: BotRosterMeta, soul: String?) {
        metas[name] = meta
        if (soul != null) souls[name] = soul
    }
}

/** A profile's roster meta, when this app set the bot up. */
fun ProfileInfo.botMeta(): BotRosterMeta? = BotRegistry.meta(name)

/** Every group the meta names: its list and its single group. */
val BotRosterMeta.allGroups: List<String>
    get() = (groups + listOfNotNull(group)).distinct()

/** The keys of the responses that the loaders may keep. */
enum class CacheKey { PROFILES }

/** A cached response read as its raw JSON. */
object RawJsonType


/** The retry rules of ApiErrors.kt under the names the bots loader calls them by. */
object RetrySupport {
    fun backoffDelay(base: Long): Long = unnamed.backoffDelay(base)

    fun httpError(code: Int, errorBody: String?): ApiException = unnamed.httpError(code, errorBody)

    fun isRetryable(e: IOException): Boolean = unnamed.isRetryable(e)
}

fun retryDelayMillis(base: Long): Long = backoffDelay(base)

/** Fetches the server's active profile (its result is an ApiResult), beside the profile list. */
class ActiveProfileTask(kind: Int, continuation: Any?, flags: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = try {
        val response = ApiClient.instance.service().getActiveProfile()
        if (response.isSuccessful && response.body() != null) ApiSuccess(response.body()!!)
        else ApiFailure(httpError(response.code(), response.errorBody()?.string()))
    } catch (e: IOException) {
        ApiFailure(NetworkException("Network connection failure: ${e.message}", e))
    }
}

/** A gateway the roster lists rooms of: the app's server, and whether its socket answered. */
data class GatewayEntry(val gateway: Gateway, val connected: Boolean) {
    fun isConnected(): Boolean = connected
}

/** The gateways and their group rooms, as the last refresh found them. */
data class GatewaySnapshot(
    val gateways: List<GatewayEntry>,
    val primaryItems: List<RosterRoom>,
    val secondaryItems: List<RosterRoom>,
)

object GatewayRegistry {
    val snapshot = MutableStateFlow<GatewaySnapshot?>(null)
}

/**
 * Refreshes the gateway registry: the app's server's group rooms (groups.list over its socket).
 * Its result is the new snapshot, or null when the server did not answer.
 */
class GatewayRefreshTask(kind: Int, continuation: Any?, flags: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val server = AppGraph.settings().snapshot().endpoint
        val gateway = Gateway(server, server)
        val rooms = try {
            RpcClient.call("groups.list", emptyMap<String, Any?>()).toAny()
        } catch (e: Exception) {
            return null
        }
        val now = System.currentTimeMillis()
        val list = ((rooms as? Map<*, *>)?.get("rooms") as? List<*>).orEmpty().mapNotNull { room ->
            val m = room as? Map<*, *> ?: return@mapNotNull null
            val id = m["room_id"]?.toString() ?: return@mapNotNull null
            val members = (m["members"] as? List<*>).orEmpty().mapNotNull { member ->
                if (member is Map<*, *>) (member["profile"] ?: member["handle"] ?: member["name"])?.toString() else member?.toString()
            }
            RosterRoom(gateway, id, m["name"]?.toString() ?: id, members, (m["updated_at"] as? Number)?.toDouble() ?: 0.0,
                now, true, (m["latest_seq"] as? Number)?.toInt() ?: 0)
        }
        val snapshot = GatewaySnapshot(listOf(GatewayEntry(gateway, true)), list, emptyList())
        GatewayRegistry.snapshot.value = snapshot
        return snapshot
    }
}

/** The roster's rooms, read again after a change. */
object GroupChatRepository {
    suspend fun refresh(): Any? = GatewayRefreshTask(0, null, 0).invoke(kotlinx.coroutines.GlobalScope)
}
