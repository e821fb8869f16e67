package unnamed

import com.brilevik.hermesdroid.notification.ChatNotificationService

/** Makes the service's registry, on first use. */
class ServiceInitializer(private val service: ChatNotificationService, kind: Int) : () -> SessionRegistry {
    override fun invoke(): SessionRegistry = SessionRegistry(service)
}
