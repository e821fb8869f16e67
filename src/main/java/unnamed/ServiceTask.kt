package unnamed

import com.brilevik.hermesdroid.notification.ChatNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows each push handed to the service, storing it first. */
class ServiceTask(
    private val service: ChatNotificationService,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        PushMessageStore.open(service)
        PushPayload.incoming.collect { ChatNotificationService.showPushNotification(service, it) }
    }
}
