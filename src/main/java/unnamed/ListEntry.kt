package unnamed

/** A row of a settings list that its screen's callback receives when tapped. */
interface ListEntry

/** A CA certificate in the certificates list: its alias and subject. */
data class CertificateEntry(@JvmField val alias: String, @JvmField val subject: String?) : ListEntry

/** A row picked from a list, held by the screen that shows it. */
data class SelectedEntry(@JvmField val id: String, @JvmField val label: String)

/** A choice of a picker: the value that its callback receives. */
data class ChoiceOption(@JvmField val label: String, @JvmField val value: Any?)

/** An option of a menu: the value that its state takes. */
data class OptionHolder(@JvmField val label: String, @JvmField val value: Any?)

/** The profile screen's state, which its launched refresh (LaunchAction 3) is given. */
class ProfileUiState

/** A hosted room to open: its host and room, the session in it, the SSH port to forward and the profile it belongs to. */
data class RoomLaunchParams(
    @JvmField val host: String,
    @JvmField val roomId: String,
    @JvmField val sessionId: String,
    @JvmField val port: Int,
    @JvmField val profile: ApiConfig,
) {
    fun address(): String = host
}

/** A screen whose state is the session state (ConnectorTask 22 and 23 expand a key or a project in it). */
class ScopeResult : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<SessionState> = p36(SessionState())

    /** The state under the name a session start (StateMachineStep 1) reads, the search generation it is for, and its job. */
    @JvmField
    val uiState: AtomicStateFlow<SessionState> = state

    @JvmField
    var generation = 0L

    @JvmField
    var sessionJob: kotlinx.coroutines.Job? = null
}

/** Removes a hook of the hooks list, named by its event and command (ConnectorTask 25). */
class HookActionTask(
    private val viewModel: ReceiptViewModel,
    private val event: String,
    private val command: String,
    continuation: kotlin.coroutines.Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.deleteHook(event, command)
}
