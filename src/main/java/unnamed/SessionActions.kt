package unnamed

import androidx.lifecycle.ViewModel
import com.brilevik.hermesdroid.ui.chat.ChatMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

// What CertificateVerificationTask's runSessionAction and applyCachedTimestamp name, in their
// plainest form; nothing in the program runs either yet.

/** The live connection that a session action was started for. */
typealias ConnectionConfig = ConnectionInfo

/** The session that session actions apply to. */
class SessionActionsTarget {
    val activeSessionId = MutableStateFlow<String?>(null)
}

/** How a session action went. */
sealed class ActionResult {
    object Success : ActionResult()

    class Failure(val error: Throwable) : ActionResult()
}

/** A session's actions: the one running and the last failure. */
data class SessionActionsUiState(
    val runningAction: String? = null,
    val errorMessage: String? = null,
)

/** A session actions screen's view model: its state, and the count of the actions started (only the newest reports). */
abstract class SessionActionsViewModel : ViewModel() {
    val _uiState = MutableStateFlow(SessionActionsUiState())

    open val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    @Volatile
    var actionGeneration = 0L

    /** Loads the session's state again ([force]: even when it is fresh). */
    abstract fun refresh(force: Boolean)
}

/** The chat's last message of each server session. */
class MessageBufferManager {
    private val messages = HashMap<String, ChatMessage>()

    @Synchronized
    fun saveMessage(message: ChatMessage, serverId: String) {
        messages[serverId] = message
    }
}

/** The server session that the chat shows. */
val ChatUiState.serverId: String?
    get() = currentSessionId
