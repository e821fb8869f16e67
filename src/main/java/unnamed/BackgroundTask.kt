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
class BackgroundTask(private val kind: Int, continuation: Continuation<*>?, mask: Int) : SuspendBlock {
    private var owner: ChatViewModel? = null
    private var sessionId: String? = null
    private var file: java.io.File? = null

    /**
     * Kind 4: a recorded voice note [file] goes out in session [sessionId] (the chat's connection
     * [connectionId], recorded at [recordedAt]): the server transcribes it (api/audio/transcribe)
     * and its text is sent as the prompt; the file is deleted either way.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: ChatViewModel, connectionId: String?, sessionId: String?, recordedAt: ee1, file: java.io.File, continuation: Continuation<*>?, kind: Int) : this(kind, continuation, 0) {
        this.owner = owner
        this.sessionId = sessionId
        this.file = file
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 4) return owner!!.sendVoiceNote(file!!, sessionId)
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
