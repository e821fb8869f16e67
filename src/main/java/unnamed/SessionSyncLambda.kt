/*
 * Walks the given row ids in order and, for each one, fetches the server page around that row on
 * the IO dispatcher. When the server confirms the row is a user message of this session and
 * profile, the matching pending local messages in a removable state are removed and the pending
 * send is flushed. The loop stops as soon as isStillCurrent reports false.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.SessionMessagesAroundResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class SessionSyncLambda(
    private val rowIds: List<*>,
    private val isStillCurrent: () -> Boolean,
    private val viewModel: ChatViewModel,
    private val sessionId: String,
    private val profile: String,
    private val pendingMessages: ArrayList<ChatListItem>,
    private val rpc: HermesApi,
    private val removableStates: Set<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (rawRowId in rowIds) {
            val rowId = (rawRowId as Number).toLong()
            // This is checked before each fetch, and again after it, so a result that arrives
            // after the session changed is never applied.
            if (!isStillCurrent()) break

            // This is recorded before the fetch, so it advances even when the lookup fails or is
            // rejected.
            viewModel.lastCompleteTime = rowId

            try {
                val result = withContext(
                    viewModel.ioDispatcher,
                    SessionMessagesAroundFetch(rpc, sessionId, rowId, profile, null),
                )
                if (!isStillCurrent()) return

                if (result is SuccessResult<*>) {
                    val around = result.value as SessionMessagesAroundResponse
                    val returnedSession = around.session_id
                    val returnedProfile = around.profile
                    val returnedRowId = around.pagination.row_id
                    // Only a single-message page for exactly this row of this session is trusted.
                    if (returnedSession != null && returnedSession != sessionId ||
                        returnedProfile != null && returnedProfile != profile ||
                        returnedRowId != null && returnedRowId.toLong() != rowId ||
                        around.messages.size != 1
                    ) {
                        // Null session, profile or row id fields are accepted. Only a non-null
                        // mismatch, or a message count other than one, skips the row.
                        continue
                    }
                    // The single message must carry this row's id and the role "user".
                    val isUserMessage = around.messages.any { message ->
                        val id = message.id
                        id != null && id.toLong() == rowId && message.role == "user"
                    }
                    if (!isUserMessage) continue

                    val matching = pendingMessages.filter { it.rowId == rowId }
                    // A stored message is removed only if it is one of this row's pending items
                    // and its state is in removableStates.
                    val prunedMessages = viewModel.messageStore.current().filter { message ->
                        matching.contains(message) && removableStates.contains(message.state)
                    }
                    for (message in prunedMessages) {
                        viewModel.removeMessage(message.id)
                    }
                    viewModel.flushPendingSend()
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that the generic catch below cannot swallow it and
                // keep the loop running.
                throw e
            } catch (e: Exception) {
                // A failed lookup only skips this row.
            }
        }
    }
}
