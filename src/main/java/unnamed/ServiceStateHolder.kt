package unnamed

import com.brilevik.hermesdroid.notification.ChatNotificationService

/**
 * The running notification service and the callback that stops it, set together under this
 * object's lock. [start] runs once, at the service's first start.
 */
class ServiceStateHolder {
    @JvmField
    var service: ChatNotificationService? = null

    @JvmField
    var callback: StartIdCallback? = null

    @JvmField
    var started = false

    /** With keep-connected on, the WebSocket stays open while the app is in the background. */
    fun start() {
        started = true
        Connections.client.enabled = SettingsRepository.settings().current().keepConnected
    }
}
