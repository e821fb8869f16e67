package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.brilevik.hermesdroid.data.model.ModelProvider
import com.brilevik.hermesdroid.data.model.SessionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.concurrent.CancellationException

/*
 * The targets and values of TaggedCollector's tags, in their plainest working forms: what each tag
 * reads and writes, and no more.
 */

/** Ends a collection once the value it waited for came (kotlinx's abort of a flow); [owner] is the collector that threw it. */
class AbortCollectException(@JvmField val owner: FlowCollector<*>) : CancellationException("Flow was aborted, no more elements needed")

/** The one value that a collection keeps (tag 11). */
class ValueRef {
    @JvmField
    var element: Any? = null
}

/** The text field's input method: the view it serves and the system's input method manager. */
class InputMethodBridge(@JvmField val view: Any) {
    private fun manager(): InputMethodManager = (view as View).context.getSystemService(InputMethodManager::class.java)!!

    fun stylusInputManager(): InputMethodManager = manager()

    fun cursorInputManager(): InputMethodManager = manager()

    fun restartInput() = manager().restartInput(view as View)
}

/** A stream's state: active, then closed, failed or done (the last three are final). */
sealed interface HolderState

class HolderStateActive(@JvmField val index: Int) : HolderState

object HolderStateClosed : HolderState

class HolderStateFailed(@JvmField val error: Throwable?) : HolderState

object HolderStateDone : HolderState

/** A form that sends its text: open (active), sending (busy), and whether it may send at all. */
class SubmitController(
    @JvmField var enabled: Boolean,
    @JvmField val textProvider: () -> String?,
    private val send: (String, Boolean) -> Unit,
) {
    data class State(val active: Boolean = false, val busy: Boolean = false)

    val state = MutableStateFlow(State())

    /** Sends the text (automatic when the sending was not asked for), then closes the form. */
    fun submit(automatic: Boolean) {
        val text = textProvider()?.takeIf { it.isNotBlank() } ?: return
        state.value = state.value.copy(busy = true)
        send(text, automatic)
        state.value = State()
    }
}

/** The chat's state as a push to a sync server last left it, and the sync's settings. */
class ChatSyncController(
    @JvmField val settings: Settings,
    @JvmField val uiState: StateFlow<ChatUiState>,
    private val scope: CoroutineScope,
) {
    class Settings(private val enabled: Boolean, private val url: String) {
        fun isEnabled() = enabled
        fun serverUrl() = url
    }

    @JvmField var lastSnapshot: Any? = null
    @JvmField var syncJob: Job? = null
    @JvmField var sessionStart: Long = System.currentTimeMillis()

    /** What a sync compares: the messages of the state's session. */
    fun snapshotOf(state: ChatUiState): Any = state.currentSessionId.orEmpty() to state.messages.map { it.id }

    /** Records [snapshot] as pushed to [url] for the session that began at [since]. */
    fun push(url: String, since: Long, force: Boolean, snapshot: Any) {
        if (force || snapshot != lastSnapshot) lastSnapshot = snapshot
    }
}

/** A connection's status: [current] is the latest. */
class StatusSource(initial: Any) {
    val state = MutableStateFlow(initial)
    fun current(): Any = state.value
}

/** The status of a connection that the user ended: it isn't opened again by itself. */
object DisconnectedStatus

/** A connection that opens again when the network comes back, unless the user ended it. */
class SuspendOwner(@JvmField val status: StatusSource, private val connect: (Boolean) -> Unit) {
    fun reconnect(force: Boolean) = connect(force)

    companion object {
        /** SuspendContinuation4's function, whose body is in no file: completes at once. */
        @JvmStatic
        fun execute(owner: SuspendOwner, value: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? = Unit
    }
}

/** A press-and-hold's progress; a release resets it (tag 12). */
class PressHoldState {
    @JvmField var progress: Float = 0f
    @JvmField var holding: Boolean = false
}

/** Hands a changed session on (tag 13). */
fun interface FingerprintHandler {
    fun onFingerprint(fingerprint: CertificateFingerprint?)
}

/** A slider's position, which a new value sets at once (tag 15), and its drag's entries and axis trackers (ChatScreenBlock 16). */
class SliderController(@JvmField val entries: List<SliderEntry> = emptyList(), @JvmField val holder: ResourceHolder = ResourceHolder()) {
    companion object {
        @JvmStatic
        fun findEntry(entries: List<SliderEntry>): SliderEntry? = entries.lastOrNull()
    }

    class Position {
        @JvmField var value: Float = 0f
        fun snapTo(target: Float) {
            value = target
        }
    }

    @JvmField val position = Position()
}

/** What an interaction source emits: presses and hovers, started and ended (tag 17). */
sealed interface InteractionEvent
class PressStarted : InteractionEvent
class PressReleased(@JvmField val press: PressStarted) : InteractionEvent
class PressCancelled(@JvmField val press: PressStarted) : InteractionEvent
class HoverStarted : InteractionEvent
class HoverEnded(@JvmField val hover: HoverStarted) : InteractionEvent

/** How many presses and hovers are under way. */
class ActiveCounter {
    private var count = 0
    fun count() = count
    fun setCount(value: Int) {
        count = value
    }
}

/** The models on offer for a session (tag 14): its providers and the sessions they serve. */
class ModelCatalog(
    @JvmField val fingerprint: CertificateFingerprint?,
    @JvmField val providers: List<ModelProvider>,
    @JvmField val sessions: List<SessionInfo>,
)

/** What an ntfy subscription delivers: a message, with its JSON. */
sealed interface NtfyEvent {
    companion object {
        /** The ntfy events handed to the running notification service, which shows each message (TaggedCollector 7). */
        @JvmField
        val incoming = MutableSharedFlow<NtfyEvent>(extraBufferCapacity = 64)
    }
}

class NtfyMessage(@JvmField val id: String, @JvmField val payload: String) : NtfyEvent

/** [key]'s text in [obj], if it is a string. */
fun jsonString(obj: JsonObject?, key: String): String? = (obj?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content

/** A priority marker at a text's start, such as "[HD] Build failed" (heads-up) or "[EM]" (emergency). */
fun extractPriority(text: String?): String? =
    text?.let { Regex("^\\s*\\[([A-Za-z]{2})]").find(it)?.groupValues?.get(1) }

/** The plan of an ntfy message (TaggedCollector 7), in the plan's own fields: the full message is its body, the capped text its preview. */
fun NtfyNotificationPlan(
    title: String,
    message: String,
    body: String,
    isApproval: Boolean,
    sessionId: String?,
    ntfyId: String,
    priority: String?,
    channelId: String?,
    profile: String? = null,
): NtfyNotificationPlan = NtfyNotificationPlan(title, message, body, isApproval, sessionId, ntfyId, channelId ?: priority, profile)

/** Cancels [scope]'s children, leaving the scope itself open. */
fun cancelChildJobs(scope: CoroutineScope) {
    scope.coroutineContext[Job]?.children?.forEach { it.cancel() }
}

/**
 * A draft for a session (tag 6): the proposal it starts from, the items and caches it gathered,
 * and the pairing that a session with pairing on needs, kept while it is for the same session.
 */
class PendingDraft(private val scope: CoroutineScope, private val pair: suspend (CertificateFingerprint) -> Unit) {
    data class UiState(
        val pairingEnabled: Boolean = false,
        val activeProposal: Priority? = null,
        val needsExecutiveInject: Boolean = false,
        val pairingError: String? = null,
    )

    val uiState = MutableStateFlow(UiState())
    @JvmField var fingerprint: CertificateFingerprint? = null
    @JvmField var proposal: Priority? = null
    @JvmField val pendingItems: MutableList<Any?> = mutableListOf()
    @JvmField var draftCache: Any? = null
    @JvmField var agentCache: Any? = null
    @JvmField var textCache: Any? = null
    @JvmField var pairedFingerprint: CertificateFingerprint? = null
    @JvmField var pairJob: Job? = null

    /** Pairs the current session; a failure shows as the pairing error. */
    fun requestPairing() {
        val session = fingerprint ?: return
        pairedFingerprint = session
        pairJob = scope.launch {
            val error = runCatching { pair(session) }.exceptionOrNull()
            uiState.update { it.copy(needsExecutiveInject = error != null, pairingError = error?.message) }
        }
    }
}

/** The projects list's first state, as the list starts (TaggedCollector 16). */
fun ProjectListState(): ProjectListUiState = ProjectListUiState()
