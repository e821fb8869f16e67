package unnamed

import com.brilevik.hermesdroid.data.model.SessionRenameRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Renames a session (kind 7: the history's rename dialog): PATCHes its title, then shows it in the
 * row and closes the dialog; a refused rename keeps the dialog open with the server's reason.
 */
class RenameJob(
    private val viewModel: SessionListViewModel,
    private val sessionId: String,
    private val title: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val newTitle = title.trim()
        val failure = try {
            val response = ServiceLocator.api.updateSessionName(sessionId, SessionRenameRequest(title = newTitle))
            if (response.isSuccessful) null else httpError(response.code(), runCatching { response.errorBody()?.string() }.getOrNull()).message
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message ?: "Unknown error"
        }
        viewModel.state.update {
            if (failure != null) {
                it.copy(refreshError = "Rename failed: $failure")
            } else {
                it.copy(
                    sessions = it.sessions.map { s -> if (s.id == sessionId) s.copy(title = newTitle) else s },
                    pendingQuery = null,
                    category = "",
                    refreshError = null,
                    statusMessage = "Session renamed",
                )
            }
        }
    }
}
