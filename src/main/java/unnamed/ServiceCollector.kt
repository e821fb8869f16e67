package unnamed

import android.app.NotificationManager
import com.brilevik.hermesdroid.notification.ChatNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlin.coroutines.Continuation

/** Keeps the service's notification text on the connection's state as it changes. */
class ServiceCollector(
    private val service: ChatNotificationService,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first value is the one onStartCommand shows.
        ConnectionManager.state.drop(1).collect {
            val status = ConnectionStatusResolver.resolve(PreferencesStore.snapshot(true)).status
            service.getSystemService(NotificationManager::class.java)
                ?.notify(1, service.buildServiceNotification(service.notificationTextForState(status)))
        }
    }
}
