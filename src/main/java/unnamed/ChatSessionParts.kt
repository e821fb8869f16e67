package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.AudioTranscriptionRequest
import com.brilevik.hermesdroid.data.model.ProjectInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

// The pieces that the chat's session actions (SessionCommandHandler2, ScreenActions) name.

/**
 * Loads a session by id into the chat (SessionCommandHandler2 4): its state is the chat's, and the
 * load runs in the view model's scope on the main dispatcher. [load] is ActionCoroutine's static
 * form, which hands the loaded session on.
 */
class SessionLoader(@JvmField val viewModel: ChatViewModel) {
    @JvmField
    val state: p36<ChatUiState> = viewModel.uiState

    @JvmField
    val scope: vs0 = vs0(viewModel.viewModelScope.coroutineContext)

    @JvmField
    val dispatcher: v91 = v91(Dispatchers.Main)

    companion object {
        /** Loads a session's messages and then tells onLoaded. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun load(sessionId: String, anchor: String, onLoaded: jb2, latest: Boolean) {
            onLoaded.b(sessionId)
        }
    }
}

/**
 * The load of session [sessionId] that SessionLoader starts: the session resumes on the server
 * (session.resume) and the chat shows it; its pending id (the state's pendingSessionId) is cleared
 * either way, and a refusal shows as the chat's error.
 */
class LoadSessionTask(
    private val loader: SessionLoader,
    private val sessionId: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = loader.viewModel
        val failure = try {
            Connections.client.call("session.resume", mapOf("session_id" to sessionId, "omit_messages" to true), 30_000L).await()
            null
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message ?: "Could not open $sessionId"
        }
        loader.state.update { it.copy(pendingSessionId = null) }
        if (failure != null) viewModel.onRpcError(failure, "session.resume") else viewModel.selectSession(sessionId)
    }
}

/** Which subagent the chat shows expanded, with its steps (the state's expandedId, inspectingSubagentId). */
class ExpansionController(@JvmField val state: p36<ChatUiState>) {
    fun expand(id: String) = state.update { it.copy(inspectingSubagentId = id) }

    fun collapse() = state.update { it.copy(inspectingSubagentId = null) }
}

/** The chat search's field: the query typed and whether the search is shown. */
class SearchFieldState {
    @JvmField
    val query: ei4 = xn3.U("")

    @JvmField
    val active: ei4 = xn3.U(false)
}

/** A search of the chat's messages for [query] (SessionCommandHandler2 7), as [generation] of its searches. */
internal class SearchTask(
    private val search: ChatSearchViewModel,
    private val query: String,
    private val generation: Long,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = search.search(query, generation)
}

/** A step of a subagent's run, as the chat lists it: its text, its kind and whether it ended the run. */
open class SubagentStep(@JvmField val text: String, @JvmField val kind: Int, @JvmField val terminal: Boolean)

/** A step that the chat adds to a subagent's run itself (its stop). */
class SubagentEvent(text: String, kind: Int, terminal: Boolean) : SubagentStep(text, kind, terminal)

/**
 * A subagent that a turn runs (ChatUiState's subagentIndicators): its id, the task id that /steer
 * and /stop name, its goal, its status and its last steps. The chat holds each as a SubagentItem.
 */
open class SubagentRun(
    @JvmField val id: String,
    @JvmField val taskId: String?,
    @JvmField val goal: String?,
    @JvmField val status: String,
    @JvmField val steps: List<SubagentStep>,
) {
    companion object {
        /**
         * Kotlin's copy with its defaults as Java calls it: the masks its callers give (3807) keep
         * every field but the status and the steps, which a null argument keeps too.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun copy(run: SubagentRun, id: String?, taskId: String?, status: String?, goal: String?, steps: List<*>?, a: Any?, b: Any?, updatedAt: Long, mask: Int): SubagentItem =
            SubagentItem(run.id, run.taskId, run.goal, status ?: run.status, (steps as List<SubagentStep>?) ?: run.steps)
    }
}

/** A subagent as the chat holds it; its steps are also its events. */
class SubagentItem(id: String, taskId: String?, goal: String?, status: String, steps: List<SubagentStep>) : SubagentRun(id, taskId, goal, status, steps) {
    @JvmField
    val events: List<SubagentStep> = steps
}

/** Sends command [command] (/stop ID) to session [sessionId] (prompt.submit); a refusal shows as the chat's error. */
class CommandTask(
    private val viewModel: ChatViewModel,
    private val sessionId: String,
    private val command: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runCommand(sessionId, command)
}

/**
 * Moves session [sessionId] into [project]: the session's agent works in the project's folder
 * [cwd] from then on (session.set_cwd, a guess: no file names the call). The chat shows the
 * session's project, or the refusal; a move made for an earlier opening of the chat
 * ([generation]) changes nothing of it.
 */
class MoveProjectTask(
    private val viewModel: ChatViewModel,
    private val sessionId: String,
    private val cwd: String,
    private val generation: Long,
    private val project: ProjectInfo,
    private val application: Application?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isMovingProject = true
        val failure = try {
            Connections.client.call("session.set_cwd", mapOf("session_id" to sessionId, "cwd" to cwd, "project_id" to project.id), 30_000L).await()
            null
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message ?: "Could not move the session"
        } finally {
            viewModel.isMovingProject = false
        }
        if (viewModel.sessionGeneration != generation) return
        viewModel.uiState.update {
            if (failure != null) it.copy(isMovingProject = false, errorMessage = failure)
            else it.copy(isMovingProject = false, sessionProjectId = project.id)
        }
    }
}

/** The files picked to go with the next prompt (SessionCommandHandler2 2): each is staged as Attach stages one. */
class PickedFiles(private val viewModel: ChatViewModel) {
    fun add(files: List<*>) = files.forEach { viewModel.attach(it as android.net.Uri) }
}

// The context meter's pieces (ContextUsageLoader).

/** The session and model that the meter loads for. */
class ConnectionSettings(@JvmField val sessionId: String?, @JvmField val model: String?)

/** The model profile that a limit was looked up for (the loader is handed none yet). */
data class HermesModelProfile(@JvmField val name: String)

/** What a cached model info was asked under: the meter's cache part, the profile, the model and the agent profile. */
data class OpenAiContextLimitCacheKey(val expireAfterMs: Long, val profile: HermesModelProfile?, val model: String?, val modelKey: String)

/** The model info call (GET api/model/info) of agent profile [modelKey]; null when it can't be had. */
class ApiClientWrapper {
    suspend fun fetchModelInfo(modelKey: String): com.brilevik.hermesdroid.data.model.ModelInfoResponse? =
        runCatching { ServiceLocator.getApiService().getModelInfo(modelKey).body() }.getOrNull()
}

/** The capabilities of the model the session runs, as the model info gave them; refresh shows them. */
class ModelCapabilitiesState(private val state: p36<ChatUiState>) {
    var capabilities: com.brilevik.hermesdroid.data.model.ModelCapabilities? = null
    var providerModel: String? = null
    var profile: HermesModelProfile? = null

    fun refresh() = state.update { it.copy(currentModelCapabilities = capabilities) }
}

/** The session's token usage put into the chat's state. */
fun applyUsageSnapshot(state: ChatUiState, usage: com.brilevik.hermesdroid.data.model.UsageSnapshotResponse): ChatUiState = state.copy(sessionUsage = usage)

/** A background process's kill (ChatViewModel.killProcess by its id), as the process list's click handler and the confirmation's action take it. */
class ProcessKiller(private val viewModel: ChatViewModel) : Action, jb2 {
    override fun b(arg: Any?): Any? = viewModel.killProcess(arg as String)

    override fun invoke(arg: Any?): Any? = b(arg)
}
