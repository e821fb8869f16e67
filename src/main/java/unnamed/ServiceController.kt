package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the display viewer's session reports to its controller (TaggedCollector 4 applies it). */
sealed class ServiceEvent

/** A viewer state that the controller takes on (its [payload]): connected with a frame size, or failed. */
abstract class ServiceEventTarget : ServiceEvent() {
    val payload: ServiceEventTarget get() = this
}

/** The viewer's session has ended: the controller shows no viewer. */
object ServiceEventReset : ServiceEvent()

/**
 * The bot screen's view model: the bot's sandbox ([client]: its state, start and stop) and its
 * display's viewer, in [state].
 */
class ServiceController @JvmOverloads constructor(@JvmField val profile: String, val client: BotSandboxClient = BotSandboxClient(profile)) : ViewModel() {
    val state = MutableStateFlow(BotScreenUiState(profile, 0))

    /** The viewer's id that the display observe gave; the lease is ours when it holds it. */
    private var viewerId = ""

    fun load() {
        viewModelScope.launch {
            runCatching { client.status() }.onSuccess { handleResult(it) }.onFailure { err ->
                state.update { it.copy(isLoading = false, error = "load failed: ${err.message}") }
            }
        }
    }

    fun start() {
        viewModelScope.launch { startService(this@ServiceController) }
    }

    fun stop() {
        closeViewer()
        viewModelScope.launch { stopService(this@ServiceController) }
    }

    /** The display's viewer (RfbClient) and the jobs that hand its frames and states here. */
    private var viewer: RfbClient? = null
    private var viewerJobs: List<Job> = emptyList()

    /** Asks to observe the display (a ticket and path) and opens the viewer on it; a refusal shows as the error. */
    fun openViewer() {
        viewModelScope.launch {
            val observed = runCatching { client.observe() }.getOrElse { err ->
                state.update { it.copy(error = "viewer refused: ${err.message}") }
                return@launch
            }
            viewerId = observed.viewerId
            handleResult(observed.status)
            closeViewer()
            val rfb = RfbClient()
            val dispatch = TaskDispatchLambda(rfb, this@ServiceController)
            viewer = rfb
            viewerJobs = listOf(launch { dispatch() }, launch { dispatch.runSecond() })
            rfb.connect(observed.path, observed.ticket, ApiClient.instance.endpoint.url + "/" + observed.path)
        }
    }

    fun closeViewer() {
        viewer?.close()
        viewer = null
        viewerJobs.forEach { it.cancel() }
        viewerJobs = emptyList()
        applyTarget(this, null)
    }

    /** A frame that the viewer decoded. */
    fun onFrame(pixels: IntArray) {
        state.update { it.copy(viewerFrame = pixels) }
    }

    override fun onCleared() {
        viewer?.close()
    }

    /** The sandbox's state as the server gave it (a start's answer, a stop's status). */
    fun handleResult(result: Any?) {
        val status = result as StartResult
        state.update {
            it.copy(
                supported = status.supported, installed = status.installed, running = status.running, blocker = status.blocker,
                memoryAvailableMb = status.memoryAvailableMb, memoryLimitMb = status.memoryLimitMb, leaseHolder = status.leaseHolder,
                leaseEpoch = status.leaseEpoch, weHoldLease = viewerId.isNotEmpty() && status.leaseHolder == viewerId,
                thumbnailDataUrl = status.thumbnailDataUrl, thumbnailSuppressed = status.thumbnailSuppressed, isLoading = false, error = null,
            )
        }
    }

    companion object {
        /** Takes on a viewer state: connected shows its frame size, a failure its message; null closes the viewer. */
        @JvmStatic
        fun applyTarget(svc: ServiceController, payload: ServiceEventTarget?) {
            svc.state.update {
                when (payload) {
                    null -> it.copy(viewerOpen = false, viewerFrame = null, viewerWidth = 0, viewerHeight = 0)
                    is Connected -> it.copy(viewerOpen = true, viewerWidth = payload.width, viewerHeight = payload.height, error = null)
                    is ErrorState -> it.copy(
                        viewerOpen = false, viewerFrame = null,
                        streamUnsupported = payload.message.orEmpty().startsWith("unsupported encoding"), error = "viewer: ${payload.message}",
                    )
                    else -> it
                }
            }
        }
    }
}

/** BotScreenUiState's copy with named fields (the Java copy keeps fields by a mask). */
fun BotScreenUiState.copy(
    supported: Boolean = this.supported, installed: Boolean = this.installed, running: Boolean = this.running,
    blocker: String? = this.blocker, memoryAvailableMb: Int? = this.memoryAvailableMb, memoryLimitMb: Int? = this.memoryLimitMb,
    leaseHolder: String = this.leaseHolder, leaseEpoch: Int = this.leaseEpoch, weHoldLease: Boolean = this.weHoldLease,
    thumbnailDataUrl: String? = this.thumbnailDataUrl, thumbnailSuppressed: String? = this.thumbnailSuppressed,
    viewerOpen: Boolean = this.viewerOpen, viewerFrame: IntArray? = this.viewerFrame, viewerWidth: Int = this.viewerWidth,
    viewerHeight: Int = this.viewerHeight, streamUnsupported: Boolean = this.streamUnsupported, isLoading: Boolean = this.isLoading,
    error: String? = this.errorMessage,
): BotScreenUiState = BotScreenUiState(
    profile, supported, installed, running, blocker, memoryAvailableMb, memoryLimitMb, leaseHolder, leaseEpoch, weHoldLease,
    thumbnailDataUrl, thumbnailSuppressed, viewerOpen, viewerFrame, viewerWidth, viewerHeight, streamUnsupported, isLoading, error,
)
