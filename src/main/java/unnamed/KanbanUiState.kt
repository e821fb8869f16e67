package unnamed

import com.brilevik.hermesdroid.data.model.KanbanBoard
import com.brilevik.hermesdroid.data.model.KanbanColumn
import com.brilevik.hermesdroid.data.model.KanbanProfile
import com.brilevik.hermesdroid.data.model.KanbanTask
import com.brilevik.hermesdroid.data.model.ModelProvider
import com.brilevik.hermesdroid.data.model.OrchestrationSettings
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject

/** The kanban board screen's state. */
data class KanbanUiState(
    val isLoading: Boolean,
    val isSelectionMode: Boolean,
    val movingTaskIds: Set<String>,
    val boards: List<KanbanBoard>,
    val selectedBoard: KanbanBoard?,
    val columns: List<KanbanColumn>,
    val tasks: List<KanbanTask>,
    val selectedTasks: List<KanbanTask>,
    val assignees: List<String>,
    val error: String?,
    val labels: List<String>,
    val columnNames: List<String>,
    val isLive: Boolean,
    val hideDone: Boolean,
    val showHidden: Boolean,
    val collapsedColumns: Map<String, Boolean>,
    val boardStats: JsonObject?,
    val actionError: String?,
    val filterOldestAt: String?,
    val filterNewestAt: String?,
    val providers: List<ModelProvider>,
    val includeArchived: Boolean,
    /** The model picked for a new task; HermesRequestContinuation resets it when the providers load. */
    val selection: ModelSelection = ModelSelection.initial(),
    /** The live stream's state ("connected", "reconnecting", "unavailable", "disconnected"); null before it starts. */
    val liveStatus: String? = null,
    /** The board's orchestration settings, the profiles to assign to and the projects, as last loaded. */
    val orchestration: OrchestrationSettings? = null,
    val profiles: List<KanbanProfile> = emptyList(),
    val projects: List<String> = emptyList(),
    /** Whether the running column shows its tasks by assignee (BoardPreferences.groupRunning). */
    val groupRunning: Boolean = false,
) : BoardState

/** A board column to move tasks into, by its key. */
open class Priority(val key: String) {
    companion object {
        /** The skills state's default priority (StateMachineStep 6). */
        @JvmField
        val DEFAULT = Priority("default")
    }
}

/** Who a board load was for (server and profile, session) and which load it was. */
data class KanbanLoadCoroutine(val owner: String, val requestToken: SessionToken?, val requestVersion: Int)

/** The credential of the session that the app's socket connects with. */
data class SessionToken(@JvmField val value: String)

object ActiveSession {
    /** Throws when the socket connects with no credential. */
    fun token(): SessionToken = SessionToken(Connections.client.token() ?: error("No session token"))
}

/** The board screen's choices that outlive it: hiding done tasks, showing hidden columns, the last board of each owner. */
class BoardPreferences {
    var hideDone: Boolean by Shared::hideDone
    var showHidden: Boolean by Shared::showHidden
    var groupRunning: Boolean by Shared::groupRunning
    val lastBoardIds: MutableMap<String, String> get() = Shared.lastBoardIds

    private object Shared {
        @Volatile var hideDone = false
        @Volatile var showHidden = false
        @Volatile var groupRunning = false
        val lastBoardIds = ConcurrentHashMap<String, String>()
    }
}

/** The board view model's factories: 5 a new live-event sink, 6 the current owner (server and profile). */
class IdProvider(private val variant: Int) : () -> Any? {
    override fun invoke(): Any? = when (variant) {
        5 -> DownloadSink()
        6 -> RemoteApi.scopeId()
        else -> throw IllegalArgumentException("Unknown variant $variant")
    }
}
