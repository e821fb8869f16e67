package unnamed

import com.brilevik.hermesdroid.ui.chat.ApprovalInfo
import com.brilevik.hermesdroid.ui.chat.ChatMessage
import com.brilevik.hermesdroid.ui.chat.MessageRole
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The approvals the agent asks for in the open chat: each shows as a row with its command, and the
 * answer goes back with approval.respond. An answer from the approval notification takes the row's
 * Once and Deny away, and one from the chat the notification.
 */
class ApprovalHandler(
    @JvmField val host: ApprovalHost,
    @JvmField val uiState: p36<ChatUiState>,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
) {
    /** Shows the approval [requestId] asks for ([command]) as the chat's newest row, unless it shows already. */
    fun show(requestId: String?, command: String?) {
        if (requestId != null && uiState.value.messages.any { it.approvalInfo?.requestId == requestId }) return
        val row = ChatMessage(role = MessageRole.ASSISTANT, content = command ?: "Approval needed", displayKind = "approval", approvalInfo = ApprovalInfo(requestId, command))
        uiState.update { it.copy(messages = it.messages + row) }
    }

    /** Sends [choice] for approval [requestId] of [sessionId]; a refused answer shows as the chat's error. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun submitApproval(sessionId: String, choice: String, requestId: String?, command: String?) {
        try {
            val result = Connections.client.call(
                "approval.respond",
                mapOf("session_id" to sessionId, "choice" to choice, "all" to false, "request_id" to requestId),
                30_000L,
            ).await() as? Map<*, *>
            if (((result?.get("resolved") as? Number)?.toInt() ?: 1) < 0) host.viewModel.onRpcError("The approval was no longer open", "approval.respond")
            host.viewModel.application?.let { com.brilevik.hermesdroid.notification.ChatNotificationService.cancelApproval(it, requestId) }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            host.viewModel.onRpcError(e.message ?: "Approval failed", "approval.respond")
        }
    }

    /** Approval [requestId] was answered from its notification: its row loses its Once and Deny. */
    fun clear(requestId: String) {
        uiState.update { state -> state.copy(messages = state.messages.map { if (it.approvalInfo?.requestId == requestId) it.copy(approvalInfo = null) else it }) }
    }

    companion object {
        /** The approvals answered from their notification, by request id. */
        @JvmField
        val answered = MutableSharedFlow<String>(extraBufferCapacity = 16)
    }
}

/** What an approval is answered for: the chat's view model. */
class ApprovalHost(@JvmField val viewModel: ChatViewModel)
