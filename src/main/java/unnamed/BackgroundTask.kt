package unnamed

import android.content.Intent
import com.brilevik.hermesdroid.data.ws.WsClient
import com.brilevik.hermesdroid.data.ws.WsEvent
import com.brilevik.hermesdroid.notification.ApprovalActionReceiver
import com.brilevik.hermesdroid.notification.ChatNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows each finished assistant message as a chat notification while the app is not on screen, and
 * each approval the agent asks for as the approval notification.
 */
class BackgroundTask(kind: Int, continuation: Continuation<*>?, mask: Int) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        WsClient.events.collect { event ->
            if (event is WsEvent.ApprovalRequest && !ChatNotificationService.running.get()) {
                val context = ChatNotificationService.instance ?: return@collect
                ApprovalActionReceiver.handleApprovalRequest(
                    context,
                    Intent()
                        .putExtra("extra_approval_request_id", event.requestId)
                        .putExtra("extra_approval_stored_session_id", event.storedSessionId)
                        .putExtra("extra_approval_runtime_session_id", event.sessionId)
                        .putExtra("extra_approval_body_text", event.description),
                )
            }
            if (event !is WsEvent.MessageComplete || ChatNotificationService.running.get()) return@collect
            val text = event.text
            if (text.isNullOrBlank()) return@collect
            ChatNotificationService.instance
                ?.showReplyNotification(text, event.storedSessionId ?: event.sessionId, true, null, null, true)
        }
    }
}
