package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's own settings, as one snapshot. */
data class AppSettings(
    /** Server address without scheme, e.g. "host:8080" or "host/base". Empty when none is set. */
    @JvmField val endpoint: String = "",
    /** https when true, http when false. */
    @JvmField val secure: Boolean = true,
    /** The agent profile to use; empty for the server's default. */
    @JvmField val profile: String = "",
    /** "system", or a language tag such as "fr", "pt-BR", "zh-rCN" or "pt_BR". */
    @JvmField val language: String = "system",
    /** The WebSocket stays connected while the app is in the background. */
    @JvmField val keepConnected: Boolean = false,
    /** The foreground service keeps the app alive in the background. */
    @JvmField val keepAlive: Boolean = false,
) {
    /** The gateway's settings (the stream token's parameter: the default). */
    val gateway: GatewaySettings get() = GatewaySettings()

    companion object {
        /** The agent profile set, "default" for the server's own. */
        val profileId get() = AppGraph.settings().selectedProfile

        /** The settings in force. */
        @JvmStatic
        fun current(): AppSettings = AppGraph.settings().current()
    }
}

/**
 * Keeps the settings in the "hermes_settings" preferences. Reads go through a state holder, so a
 * composition that read them runs again when they change.
 */
class SettingsRepository(private val prefs: SharedPreferences) {
    private val state = StateHolder(read())

    private fun read() = AppSettings(
        endpoint = prefs.getString("endpoint", "") ?: "",
        secure = prefs.getBoolean("secure", true),
        profile = prefs.getString("profile", "") ?: "",
        language = prefs.getString("language", "system") ?: "system",
        keepConnected = prefs.getBoolean("keep_connected", false),
        keepAlive = prefs.getBoolean("keep_alive", false),
    )

    /** The agent profile set, "default" for the server's own. */
    val selectedProfile = MutableStateFlow(read().profile.ifEmpty { "default" })

    fun snapshot(): AppSettings = state.value as AppSettings

    /** The settings are read when the repository is made, so it is ready at once. */
    suspend fun awaitReady() {}

    fun current(): AppSettings = snapshot()

    /** Updates are made one at a time, so that one from another thread reads the settings another has just written. */
    @Synchronized
    fun update(transform: (AppSettings) -> AppSettings) {
        val next = transform(snapshot())
        prefs.edit()
            .putString("endpoint", next.endpoint)
            .putBoolean("secure", next.secure)
            .putString("profile", next.profile)
            .putString("language", next.language)
            .putBoolean("keep_connected", next.keepConnected)
            .putBoolean("keep_alive", next.keepAlive)
            .apply()
        state.value = next
        selectedProfile.value = next.profile.ifEmpty { "default" }
        EventBus.settings.post(next)
    }

    companion object {
        fun open(context: Context) = SettingsRepository(context.getSharedPreferences("hermes_settings", 0))

        /** The app's one repository, as AppGraph holds it. */
        @JvmStatic
        fun settings(): SettingsRepository = AppGraph.settings()
    }
}
