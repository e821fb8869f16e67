package unnamed

import com.brilevik.hermesdroid.data.ws.WsClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Where the background sync stands. */
sealed interface SyncStatus

/** A sync with the server at [endpoint] is running. */
data class ActiveStatus(val endpoint: String) : SyncStatus

/** No sync is running. */
object IdleStatus : SyncStatus

/** The background sync's status, which the settings watch. */
object SessionMonitor {
    @JvmField
    val instance: SessionMonitor = this

    @JvmField
    val status: MutableStateFlow<SyncStatus> = MutableStateFlow(IdleStatus)

    @JvmStatic
    fun setStatus(value: SyncStatus) {
        status.value = value
    }

    @JvmStatic
    fun reset() {
        status.value = IdleStatus
    }
}

/** A session token worth clearing on the server: a non-blank one. */
object TokenValidator {
    @JvmStatic
    fun isValid(token: String): Boolean = token.isNotBlank()
}

/** The background sync's link to the server: it keeps the WebSocket open to the endpoint while sync is on. */
class SyncClient(private val socket: WsClient) {
    fun sync(endpoint: String, context: SyncContext) {
        socket.connect(endpoint, context.token)
    }
}

/** What a sync needs besides the server: the credential it connects with. */
class SyncContext(@JvmField var token: String?) : ListStateHolder() {
    /**
     * As the chat list's follower (the shared dispatchers' name for it): whether the list is
     * attached and keeps the newest row in view, and the one job it runs at a time.
     */
    @JvmField
    var active = false

    @JvmField
    var following = true

    /** Whether a sync of the list runs now. */
    @JvmField
    val busyState: MutableState<Boolean> = MutableState(false)

    private var job: Job? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun setActive(value: Boolean) {
        active = value
    }

    fun setFollowing(value: Boolean) {
        following = value
    }

    fun resumeFollowing() = setFollowing(true)

    /** After a send: the list follows the newest row again, or stops following. */
    fun update(follow: Boolean) = setFollowing(follow)

    /** Stops the running job and follows again. */
    fun reset() {
        cancel()
        following = true
    }

    fun cancel() {
        job?.cancel()
        job = null
    }

    /** Runs [block], replacing the job that ran before. */
    fun launch(block: suspend (CoroutineScope) -> Unit) {
        cancel()
        job = scope.launch { block(this) }
    }
}

/**
 * Runs the background sync, one job at a time. The generation advances with each change of the
 * enabled flag, so a job of an older generation no longer reports.
 */
object SyncScheduler {
    @JvmField
    val lock = Any()

    @JvmField
    var generation = 0

    @JvmField
    var job: CoroutineJob? = null

    @JvmField
    var pending: Any? = null

    @JvmField
    var pendingKey: String? = null

    /** Whether sync is on, as the settings store it (BooleanTask kind 11). */
    @JvmField
    var enabled: () -> Boolean = {
        runCatching { AuthManager.getManager().currentState().settings["sync_enabled"] == "true" }.getOrDefault(false)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts a sync with [endpoint] when sync is on; the flags of the original call are not used. */
    @JvmStatic
    fun schedule(client: SyncClient, endpoint: String, context: SyncContext, flags: Int) {
        synchronized(lock) {
            job?.cancel(null)
            job = null
            if (!enabled() || endpoint.isBlank()) return
            val started = generation
            pendingKey = endpoint
            job = yx2(scope.launch {
                SessionMonitor.setStatus(ActiveStatus(endpoint))
                client.sync(endpoint, context)
                synchronized(lock) {
                    if (generation == started) {
                        pendingKey = null
                        SessionMonitor.setStatus(IdleStatus)
                    }
                }
            })
        }
    }
}
