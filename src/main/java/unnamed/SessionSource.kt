package unnamed

import com.brilevik.hermesdroid.data.model.SessionListResponse
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import com.brilevik.hermesdroid.data.ws.WsClient
import com.brilevik.hermesdroid.data.ws.WsEvent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The WebSocket's state as the screens watch it: they reload what they show when it connects. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class SessionSource(state: StateFlow<ConnectionState>) : StateFlow<ConnectionState> by state

/** The connection's status for a view model that refetches when the WebSocket connects again. */
class MessageFlow(kind: Int) {
    val status: StateFlow<ConnectionStatus> = ConnectionManager.status

    /** The socket's events (the sessions' live state, their titles). */
    val connectionState: SharedFlow<WsEvent> get() = WsClient.events

    /** The view whose input method manager a lambda looks up. */
    @JvmField
    var view: Any? = null

    /** That view's input method manager, looked up on first use. */
    @JvmField
    val inputMethodManager: Lazy = CloseableUtils.lazy(kotlin.LazyThreadSafetyMode.NONE) {
        (view as android.view.View).context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
    }

    /** The server's calls as RetryConnectionCoroutine makes them (HermesApi, an HttpCall), got anew for each try. */
    val httpCallProvider: ValueSupplier2 = object : ValueSupplier2 {
        override fun get(): Any? = ServiceLocator.getApiService()
    }
}

/** The retried kanban loads' result (RetryConnectionCoroutine): an ApiResult. */
typealias SecondScreenState<T> = ApiResult<T>

/** The kanban answers under the names RetryConnectionCoroutine reads them by, in its package. */
typealias OrchestrationSettings = com.brilevik.hermesdroid.data.model.OrchestrationSettings
typealias KanbanProfilesResponse = com.brilevik.hermesdroid.data.model.KanbanProfilesResponse
typealias KanbanProjectsResponse = com.brilevik.hermesdroid.data.model.KanbanProjectsResponse

/** The server session a page load was started for (AuthManager's current session). */
object FingerprintStore {
    fun current(): CertificateFingerprint? = AuthManager.currentSession()
}

/** The preferences that hold the stored session pages. */
object PreferenceStore {
    val preferences get() = Preferences.prefs
}

/** The session list source that SessionListViewModel takes by default: the server's pages. */
fun LabelMapperImpl(): LabelMapper = LabelMapper(0)

/** A page of the server's sessions, newest first; source and excludeSource filter by where they came from. */
suspend fun LabelMapper.listAgentSessions(limit: Int, offset: Int, source: String?, excludeSource: String?): SessionListResponse {
    val response = ApiClient.instance.api().getSessions(limit, offset, null, source, excludeSource, null)
    if (!response.isSuccessful) throw httpError(response.code(), runCatching { response.errorBody()?.string() }.getOrNull())
    return response.body() ?: SessionListResponse()
}
