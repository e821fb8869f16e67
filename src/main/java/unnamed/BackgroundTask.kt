package unnamed

import com.brilevik.hermesdroid.data.ws.WsClient
import com.brilevik.hermesdroid.data.ws.WsEvent
import com.brilevik.hermesdroid.notification.ChatNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows each finished assistant message as a chat notification while the app is not on screen. */
class BackgroundTask(kind: Int, continuation: Continuation<*>?, mask: Int) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        WsClient.events.collect { event ->
            if (event !is WsEvent.MessageComplete || ChatNotificationService.running.get()) return@collect
            val text = event.text
            if (text.isNullOrBlank()) return@collect
            ChatNotificationService.instance
                ?.showReplyNotification(text, event.storedSessionId ?: event.sessionId, true, null, null, true)
        }
    }
}
