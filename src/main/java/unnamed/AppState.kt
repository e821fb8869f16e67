package unnamed

/** The app-wide values that view models read when a job starts: the server's address in use. */
class AppState private constructor() {
    /** The server's base URL from the settings ("https://host:port/"), or null while none is set. */
    val serverUrl = ServerUrl()

    /** The server's address as the text a form starts from (ValueFactory's kind 7). */
    @JvmField
    val text = serverUrl

    class ServerUrl internal constructor() {
        val value: String?
            get() {
                val settings = AppGraph.settings().snapshot()
                return ConnectionEffect.baseUrl(settings.endpoint, settings.secure)?.toString()
            }
    }

    companion object {
        @JvmField
        val instance = AppState()

        /** [instance] under the name ValueFactory reads. */
        @JvmField
        val current = instance
    }
}
