package unnamed

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** What SessionManager holds: the server profiles, the active one and the values kept per session. */
data class SessionState(
    val authMode: String? = null,
    val profiles: List<ApiConfig> = emptyList(),
    val activeProfileId: String? = null,
    val accounts: List<*> = emptyList<Any?>(),
    val sessionValues: Map<String, String?> = emptyMap(),
    val history: List<*> = emptyList<Any?>(),
    val settings: Map<String, String> = emptyMap(),
)

/**
 * Keeps the server profiles and their session values in the "hermes_session_manager" preferences;
 * accounts and history are kept for the process only.
 */
class SessionManager(context: Context) {
    private val prefs = context.getSharedPreferences("hermes_session_manager", Context.MODE_PRIVATE)
    private val profilesSerializer = ListSerializer(ApiConfig.serializer())
    private val valuesSerializer = MapSerializer(String.serializer(), String.serializer().nullable)
    private val settingsSerializer = MapSerializer(String.serializer(), String.serializer())

    @Volatile
    private var state = SessionState(
        authMode = prefs.getString("auth_mode", null),
        profiles = prefs.getString("profiles", null)?.let { Json.decodeFromString(profilesSerializer, it) }.orEmpty(),
        activeProfileId = prefs.getString("active_profile", null),
        sessionValues = prefs.getString("session_values", null)?.let { Json.decodeFromString(valuesSerializer, it) }.orEmpty(),
        settings = prefs.getString("settings", null)?.let { Json.decodeFromString(settingsSerializer, it) }.orEmpty(),
    )

    fun currentState(): SessionState = state

    /** Applies the change and saves the result. */
    @Synchronized
    fun update(transform: (SessionState) -> SessionState) {
        val next = transform(state)
        state = next
        prefs.edit()
            .putString("auth_mode", next.authMode)
            .putString("profiles", Json.encodeToString(profilesSerializer, next.profiles))
            .putString("active_profile", next.activeProfileId)
            .putString("session_values", Json.encodeToString(valuesSerializer, next.sessionValues))
            .putString("settings", Json.encodeToString(settingsSerializer, next.settings))
            .apply()
    }

    /** update under the name the settings' callers use. */
    fun dispatch(transform: (SessionState) -> SessionState) = update(transform)
}

/** The active profile's server address, or "" when no profile is active or it has none. */
fun resolveServerUrl(state: SessionState): String =
    state.profiles.firstOrNull { it.id == state.activeProfileId }?.url.orEmpty()
