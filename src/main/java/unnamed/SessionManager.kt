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
    @JvmField val expandedKey: String? = null,
    @JvmField val expandedProjectName: String? = null,
) {
    /** The app version whose release notes were last dealt with, kept in [settings]. */
    val lastVersion: String? get() = settings["last_version"]

    /** The chat session that a start (StateMachineStep 1) is for, and its flags: none held here yet. */
    @JvmField val sessionId: Int? = null
    @JvmField val isStarting: Boolean = false
    @JvmField val isClosing: Boolean = false
    @JvmField val autoStart: Boolean = false

    fun isConnected(): Boolean = false

    companion object {
        /** copy$default under the name the session start calls. */
        @JvmStatic
        fun copy(state: SessionState, p0: Any?, p1: Boolean, p2: Boolean, p3: Any?, p4: Int, p5: Boolean, p6: Any?, p7: Any?, p8: Any?, p9: Boolean, p10: Any?, p11: Boolean, p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Boolean, p17: Boolean, p18: Int, p19: Boolean, p20: Boolean, p21: Boolean, p22: Any?, p23: Any?, p24: Boolean, p25: Any?, p26: Boolean, p27: Any?, p28: Any?, p29: Boolean, p30: Boolean, p31: Any?, p32: Any?, p33: Boolean, p34: Boolean, expandedKey: Any?, p36: Boolean, expandedProjectName: Any?, p38: Boolean, p39: Any?, p40: Any?, p41: Any?, mask0: Int, mask1: Int): SessionState =
            copyMasked(state, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, expandedKey, p36, expandedProjectName, p38, p39, p40, p41, mask0, mask1)

        /**
         * The copy that a sessions screen's rows make (ConnectorTask 22 and 23): a set bit of the
         * masks keeps the current value; of its 42 places this state holds the expanded key (35)
         * and project (37).
         */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyMasked(state: SessionState, p0: Any?, p1: Boolean, p2: Boolean, p3: Any?, p4: Int, p5: Boolean, p6: Any?, p7: Any?, p8: Any?, p9: Boolean, p10: Any?, p11: Boolean, p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Boolean, p17: Boolean, p18: Int, p19: Boolean, p20: Boolean, p21: Boolean, p22: Any?, p23: Any?, p24: Boolean, p25: Any?, p26: Boolean, p27: Any?, p28: Any?, p29: Boolean, p30: Boolean, p31: Any?, p32: Any?, p33: Boolean, p34: Boolean, expandedKey: Any?, p36: Boolean, expandedProjectName: Any?, p38: Boolean, p39: Any?, p40: Any?, p41: Any?, mask0: Int, mask1: Int): SessionState = state.copy(
            expandedKey = if (mask1 and 8 != 0) state.expandedKey else expandedKey as String?,
            expandedProjectName = if (mask1 and 32 != 0) state.expandedProjectName else expandedProjectName as String?,
        )
    }
}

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

    /** currentState and update under the names the update check uses. */
    fun currentSession(): SessionState = currentState()

    fun add(transform: (SessionState) -> SessionState) = update(transform)
}

/** The active profile's server address, or "" when no profile is active or it has none. */
fun resolveServerUrl(state: SessionState): String =
    state.profiles.firstOrNull { it.id == state.activeProfileId }?.url.orEmpty()
