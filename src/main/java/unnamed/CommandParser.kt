package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The chat's slash commands (/undo, /stop, /steer …): the agent server runs them, sent as the
 * session's prompt text. Once one has run, the session's messages are loaded again, since a
 * command such as /undo changes them.
 */
open class CommandParser(protected val viewModel: ChatViewModel) {
    /** Whether [text] is a slash command. */
    fun isCommand(text: String): Boolean = text.trimStart().startsWith("/")

    /** Runs the typed [text] when it is a command; false for anything else. */
    fun parse(text: String): Boolean {
        if (!isCommand(text)) return false
        // /undo [N] asks first (ChatUiState.undoConfirmCount; ScreenActionTask 1 runs it, 2 keeps the turns).
        val undo = Regex("/undo(?:\\s+(\\d+))?").matchEntire(text.trim())
        val count = undo?.groupValues?.get(1)?.ifEmpty { "1" }?.toIntOrNull()
        if (count != null && count > 0 && viewModel.uiState.value.currentSessionId != null) {
            viewModel.uiState.update { it.copy(undoConfirmCount = count) }
            return true
        }
        submit(text.trim(), "session", true)
        return true
    }

    /**
     * Sends command [text] to the current session ([source] names what it acts on); with [reload]
     * the session's messages are loaded again after it ran. A refused command shows its error.
     */
    fun submit(text: String, source: String, reload: Boolean) {
        val sessionId = viewModel.uiState.value.currentSessionId
        if (sessionId == null) {
            viewModel.onRpcError("No session to run $text in", "prompt.submit")
            return
        }
        viewModel.scope.launch {
            try {
                Connections.client.call("prompt.submit", mapOf("session_id" to sessionId, "text" to text), 30_000L).await()
                if (reload && viewModel.uiState.value.currentSessionId == sessionId) viewModel.reloadMessages()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.onRpcError(e.message ?: "Command failed", "prompt.submit")
            }
        }
    }
}
