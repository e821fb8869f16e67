package unnamed

/** The app's sync with the server: restarting it reconnects the socket to the server and token set. */
object SyncService {
    fun restart() {
        val settings = SettingsRepository.settings().current()
        val base = ConnectionEffect.baseUrl(settings.endpoint, settings.secure) ?: return
        Connections.client.close()
        Connections.client.connect(base.toString(), AppContainer.token ?: Connections.client.token())
    }
}
