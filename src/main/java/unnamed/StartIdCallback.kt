package unnamed

import com.brilevik.hermesdroid.notification.ChatNotificationService

/** Stops the service, unless it was started again after [startId]. */
class StartIdCallback(
    private val service: ChatNotificationService,
    private val startId: Int,
    kind: Int,
) : Action {
    override fun invoke() {
        service.stopSelf(startId)
    }
}
