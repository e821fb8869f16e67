package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** The app's account state under the names the approval receiver and the room launch read it by. */
object AppContainer {
    /** The account state: its active profile (what the approval receiver reads). */
    @JvmField
    val profileStore: ProfileStore = AuthManager.profileStore

    /** The active agent profile, as a state. */
    @JvmField
    val activeProfile: ActiveProfile = ActiveProfile

    /** The object itself, under the name the settings' Save reads. */
    @JvmField
    val instance: AppContainer = this

    /** The token that the settings' Save set last; the socket reconnects with it. */
    @Volatile
    var token: String? = null
        private set

    @JvmStatic
    fun getApiClient(): ApiClient = ApiClient.instance

    /** Where the settings' Save keeps each setting: the session manager's settings. */
    @JvmStatic
    fun settingsStore(): SessionManager = AuthManager.getManager()

    /** The server that the settings' Save set: the app's server setting (scheme, host, port and path). */
    fun setBaseUrl(url: String) {
        val parsed = url.toHttpUrlOrNull() ?: return
        val endpoint = parsed.host + (if (parsed.port != okhttp3.HttpUrl.defaultPort(parsed.scheme)) ":${parsed.port}" else "") +
            parsed.encodedPath.trimEnd('/')
        AppGraph.settings().update { it.copy(endpoint = endpoint, secure = parsed.isHttps) }
    }

    /** The active profile's token, kept by AuthManager. */
    fun setToken(token: String) {
        this.token = token
        AuthManager.isAccountValid(token)
    }

    object ActiveProfile {
        @JvmField
        val state: kotlinx.coroutines.flow.StateFlow<String?> = AuthManager.activeProfile
    }
}
