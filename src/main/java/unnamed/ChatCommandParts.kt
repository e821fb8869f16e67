package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.PinnedModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.function.Supplier

/**
 * The chat's slash commands with the model switch's state (ScreenActions 2 and 3): the models
 * pinned in the model picker (the Models route's store), the model a switch waits for and the one
 * before it, and the switch's command going out.
 */
class SessionCommandHandler(viewModel: ChatViewModel) : CommandParser(viewModel) {
    @JvmField
    val uiState: p36<ChatUiState> = viewModel.uiState

    @JvmField
    val pinnedModels: Supplier<List<PinnedModel>> = Supplier { AppGraph.pinnedModels.pinned.value }

    @JvmField
    val pinnedModelsStore = PinnedModelsRef()

    /** The model before the first switch still waiting, and the one it waits for. */
    @JvmField
    var previousModel: String? = null

    @JvmField
    var pendingModel: String? = null

    /** Puts the model before the switch back if the server refuses it. */
    @JvmField
    val pendingReset = PendingReset()

    @JvmField
    val outgoingCommands = OutgoingCommands(this)

    /** The picker's pinned models as the store now holds them. */
    fun refreshState() = uiState.update { it.copy(modelPickerPinned = pinnedModels.get()) }

    /** A model switch's command: the switch holds once the server took it, else the model before it comes back with the refusal. */
    fun sendModelCommand(command: String) {
        val sessionId = uiState.value.currentSessionId ?: return
        pendingReset.job = viewModel.scope.launch {
            try {
                Connections.client.call("prompt.submit", mapOf("session_id" to sessionId, "text" to command), 30_000L).await()
                previousModel = null
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                val previous = previousModel
                previousModel = null
                uiState.update { it.copy(currentSessionModel = previous, errorMessage = e.message ?: "Model switch failed") }
            } finally {
                pendingModel = null
            }
        }
    }
}

/** The pinned-model store as the app's graph holds it (the Models route's), reached once the graph is set up. */
class PinnedModelsRef {
    fun save(models: List<PinnedModel>) = AppGraph.pinnedModels.save(models)
}

/** The reset of a pending model switch, cancelled when another switch starts. */
class PendingReset {
    @JvmField
    var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }
}

/** The commands that a model switch sends. */
class OutgoingCommands(private val handler: SessionCommandHandler) {
    fun send(command: String) = handler.sendModelCommand(command)
}

/** A request to the socket (ScreenActions 9): its method and parameters. */
data class WsRequest(@JvmField val method: String, @JvmField val params: Map<String, Any?>)

/**
 * The chat's own actions behind ScreenActions' buttons (0, 4, 5), a function reference by kind:
 * 10 confirms the agent's update (it starts, HermesRequestContinuation 1, and the prompt closes),
 * 8 carries on the connection (ChatViewModelTask 8: the socket connects again and the session
 * resumes, as ScreenActionTask 5 and 6 do) and 9 dismisses the chat's error. Not the build's
 * ViewModelAction, another dispatcher under the same name in the first commit.
 */
class ChatViewModelAction(private val viewModel: ChatViewModel, private val kind: Int) : hb2 {
    override fun a(): Any? {
        when (kind) {
            10 -> {
                viewModel.closeUpdateConfirm()
                viewModel.viewModelScope.launch { HermesRequestContinuation(1, null, viewModel).invoke(this) }
            }
            8 -> viewModel.reconnect()
            else -> viewModel.dismissError()
        }
        return dt6.a
    }
}

/** A socket request's call (WsClientHolder.runRequest): its result, or the failure's message, goes to [callback]. */
class RequestCall(private val request: WsRequest, private val callback: jb2) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val result = try {
            Connections.client.call(request.method, request.params, 30_000L).await()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message ?: "Request failed"
        }
        callback.b(result)
    }
}
