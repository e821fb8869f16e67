package unnamed

import kotlinx.coroutines.launch

/**
 * The chat's slash commands (/undo, /stop, /steer …): the agent server runs them, sent as the
 * session's prompt text. Once one has run, the session's messages are loaded again, since a
 * command such as /undo changes them.
 */
class CommandParser(private val viewModel: ChatViewModel) {
    /** Whether [text] is a slash command. */
    fun isCommand(text: String): Boolean = text.trimStart().startsWith("/")

    /** Runs the typed [text] when it is a command; false for anything else. */
    fun parse(text: String): Boolean {
        if (!isCommand(text)) return false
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
