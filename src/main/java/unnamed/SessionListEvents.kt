package unnamed

import com.brilevik.hermesdroid.data.model.SessionInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The app's changes that the session list reloads on (ViewModelRefreshTask 0 and 1): the settings
 * (another server or profile) and the sessions (one made by the chat).
 */
object EventBus {
    val settings = EventChannel()
    val sessions = EventChannel()
}

/** One kind of change: posted where it happens, collected by whoever shows what it changes. */
class EventChannel {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val events: SharedFlow<Any> get() = flow

    fun post(event: Any) {
        flow.tryEmit(event)
    }
}

/**
 * What the session list does on a change (ViewModelRefreshTask): the settings (kind 0) or the
 * sessions (1) changed, so the list is fetched again; the socket's status (2) came back, so the
 * list is fetched again as on a reconnect.
 */
class SessionListCollector(private val viewModel: SessionListViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0, 1 -> viewModel.fetchSessions(true)
            else -> if (value == ConnectionStatus.CONNECTED) viewModel.retryOnReconnect(viewModel.connectionEpoch)
        }
    }
}

/** The session list's first page of conversations, or null when it can't be had (ViewModelRefreshTask 2). */
class SessionRepository(private val source: LabelMapper) {
    suspend fun loadSessions(): List<SessionInfo>? = try {
        source.listAgentSessions(50, 0, null, "cron").sessions
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
