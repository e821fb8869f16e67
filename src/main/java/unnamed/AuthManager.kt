/*
 * AuthManager is a process-wide holder of sign-in and profile state, built on a SessionManager
 * state plus the default SharedPreferences, where each profile's token sits under the key
 * "token_<profileId>". init must run first: it builds both stores on an IO coroutine, and until
 * then getManager and getPrefs throw. The active profile's token is cached in profileToken behind
 * the tokenReady flag, under synchronized(this). Mutators such as storeToken, resetProfile and
 * setProfile keep the SessionManager state, the preferences, that cache and the public StateFlows
 * in step, and combinedState rebuilds a PoolSession whenever the id, URL, profile or refresh
 * version flows change.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

object AuthManager {
    /** The object itself, under the name Java callers read. */
    @JvmField
    val instance: AuthManager = this

    /** The agent profiles, under the name the MCP env edit reads the active one by. */
    val config: ConnectionManager.Profiles get() = ConnectionManager.profiles

    /** The live connection, as the MCP env edit records it. */
    @JvmStatic
    fun currentEnvironment(): ConnectionInfo? = ConnectionManager.currentConnection()

    /** The session manager, under the name the update check reads. */
    val manager: SessionManager
        @JvmName("manager") get() = getManager()

    /**
     * These four pairs hand out the mutable flow publicly, so any caller may write theme, toggle,
     * style or scale; the starting values are SYSTEM, false, DEFAULT and 1f.
     */
    val themeState: MutableStateFlow<ThemeMode> = MutableStateFlow(ThemeMode.SYSTEM)
    val theme: StateFlow<ThemeMode> = themeState.asStateFlow()
    val toggleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val toggle: StateFlow<Boolean> = toggleState.asStateFlow()
    val styleState: MutableStateFlow<DisplayStyle> = MutableStateFlow(DisplayStyle.DEFAULT)
    val style: StateFlow<DisplayStyle> = styleState.asStateFlow()
    val scaleState: MutableStateFlow<Float> = MutableStateFlow(1f)
    val scale: StateFlow<Float> = scaleState.asStateFlow()
    /**
     * Holds the token last published by storeToken or resetProfile; it stays null until one of
     * them runs.
     */
    private val _selected: MutableStateFlow<String?> = MutableStateFlow(null)
    val selected: StateFlow<String?> = _selected.asStateFlow()
    private val _customId: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _activeProfile: MutableStateFlow<String?>
    val activeProfile: StateFlow<String?>
    private val _serverUrl: MutableStateFlow<String>
    val serverUrl: StateFlow<String>
    /**
     * Only isAccountValid(null) bumps this counter; the bump makes combinedState emit again, and
     * the value is carried into each PoolSession.
     */
    private val _tokenRefreshVersion: MutableStateFlow<Long>
    val combinedState: StateFlow<PoolSession?>
    private val _status: MutableStateFlow<AuthState>
    val status: StateFlow<AuthState>

    /**
     * Object properties initialise in textual order, so the flows left unassigned above are set
     * here, and profileStore further down can read activeProfile only because it comes after this
     * block.
     */
    init {
        val customIdFlow = _customId.asStateFlow()
        _activeProfile = MutableStateFlow(null)
        activeProfile = _activeProfile.asStateFlow()
        _serverUrl = MutableStateFlow("")
        serverUrl = _serverUrl.asStateFlow()
        // This scope has no cancel call anywhere in the object, so the eagerly shared flows below
        // stay collected for the life of the process.
        val stateScope = CoroutineScope(Dispatchers.Default)
        combine(selected, serverUrl, customIdFlow) { token, path, id ->
            Triple(token, path, id)
        }.stateIn(stateScope, SharingStarted.Eagerly, null)
        _tokenRefreshVersion = MutableStateFlow(0L)
        val versionFlow = _tokenRefreshVersion.asStateFlow()
        // The lambda ignores its arguments and reads the current values through currentSession;
        // because every input is a StateFlow, the first emission comes at once. Before init that
        // call reaches a blank URL and gives null.
        combinedState = combine(
            customIdFlow,
            serverUrl,
            activeProfile,
            versionFlow
        ) { _, _, _, _ ->
            currentSession()
        }.stateIn(stateScope, SharingStarted.Eagerly, null)
        // Status starts at Loading and only init moves it to Ready or Failed.
        _status = MutableStateFlow(AuthState.Loading)
        status = _status.asStateFlow()
    }

    /** The agent profile as the connection screens read it. */
    @JvmField
    val profileStore = ProfileStore(activeProfile)

    /**
     * The flag is volatile so resolveProfileToken can check it without the lock; each write to it
     * and to profileToken happens inside synchronized(this).
     */
    @Volatile
    private var tokenReady = false

    @Volatile
    private var sessionManager: SessionManager? = null

    @Volatile
    private var scope: CoroutineScope? = null

    @Volatile
    private var initJob: Deferred<Unit>? = null

    @Volatile
    private var prefs: SharedPreferences? = null

    var cachedBytes: ByteArray? = null

    @Volatile
    private var profileToken: String? = null

    /**
     * isTicketMode later compares this stored mode with "ticket".
     */
    fun dispatchToken(value: String) {
        getManager().update { it.copy(authMode = value) }
    }

    /**
     * Nothing happens while ProfileSync.client is null; a null or blank key means "default", and
     * the switch is skipped when that profile is already active.
     */
    suspend fun awaitProfile(key: String?) {
        if (ProfileSync.client != null) {
            val profile = key?.takeIf { !it.isBlank() } ?: "default"
            val current: String = ProfileSync.settings().activeProfile.get()
            if (current != profile) {
                ProfileSync.client?.switchProfile(profile)
            }
        }
    }

    // Moves the token stored before profiles existed into the default profile's slot, once.
    private fun migrateLegacyPrefs(sp: SharedPreferences) {
        // The flag is set even when no legacy token exists, so every later call returns here at
        // once; ensureDefaultProfile runs first so the "default" profile exists before its token
        // is written.
        if (sp.getBoolean("legacy_default_migrated", false)) return
        val legacy = sp.getString("auth_token", null)
        ensureDefaultProfile()
        val editor = sp.edit()
        if (legacy != null && !legacy.isBlank()) {
            editor.putString("token_default", legacy)
        }
        editor.remove("auth_token")
        editor.putBoolean("legacy_default_migrated", true)
        editor.apply()
    }

    @JvmStatic
    fun currentSession(): PoolSession? {
        // Any failure to read the live URL, including before init, falls back to the last value in
        // _serverUrl. For example "host/api//" trims to "host/api", and with no stored id, no
        // custom id and no profile name the session becomes (version, "default", "host/api",
        // "default").
        val url = try {
            currentServerUrl()
        } catch (_: Throwable) {
            null
        }
        val trimmedUrl = (url ?: _serverUrl.value).trimEnd('/')
        if (trimmedUrl.isBlank()) return null
        val id = try {
            getStoredProfileId()
        } catch (_: Throwable) {
            null
        } ?: _customId.value ?: "default"
        val profileName = _activeProfile.value?.takeIf { it.isNotBlank() } ?: "default"
        return PoolSession(_tokenRefreshVersion.value, id, trimmedUrl, profileName)
    }

    /**
     * Builds the key that sessionValues is indexed by, e.g. id "work" with no profile name gives
     * "work:default"; unlike currentSession this throws before init.
     */
    fun sessionKey(): String {
        val id = getStoredProfileId() ?: "default"
        val profile = activeProfile.value?.takeIf { it.isNotBlank() } ?: "default"
        return "$id:$profile"
    }

    @JvmStatic
    fun currentApiClient(): ApiClient {
        return parseApiClient(currentServerUrl())
    }

    /**
     * Cases: an empty profile list gets a single "default" profile that is also made active; a
     * non-empty list with no active id makes the first profile active; a list with an active id is
     * left alone even when it has no "default" entry.
     */
    @JvmStatic
    fun ensureDefaultProfile() {
        val session = getManager().currentState()
        val profiles = session.profiles
        val hasDefault = profiles.any { it.id == "default" }
        val active = session.activeProfileId
        val activeMissing = active == null || active.isBlank()
        if (activeMissing || !hasDefault && profiles.isEmpty()) {
            if (profiles.isEmpty()) {
                getManager().update {
                    it.copy(profiles = listOf(ApiConfig(id = "default")), activeProfileId = "default")
                }
                return
            }
            if (activeMissing) {
                getManager().update { it.copy(activeProfileId = it.profiles.first().id) }
            }
        }
    }

    @JvmStatic
    fun currentServerUrl(): String {
        return resolveServerUrl(getManager().currentState())
    }

    @JvmStatic
    fun getProfiles(): List<ApiConfig> {
        return getManager().currentState().profiles
    }

    fun getAccounts(): List<*> {
        return getManager().currentState().accounts
    }

    @JvmStatic
    fun getCurrentProfileId(): String? {
        return getManager().currentState().sessionValues[sessionKey()]
    }

    @JvmStatic
    fun getHistory(): List<*> {
        return getManager().currentState().history
    }

    /** getProfileToken under the name the settings screen calls. */
    @JvmStatic
    fun loadToken(profileId: String): String? = getProfileToken(profileId)

    /**
     * Reads the raw stored token, with no fallback to another profile; it is null when the key is
     * absent.
     */
    fun getProfileToken(profileId: String): String? {
        return getPrefs().getString("token_$profileId", null)
    }

    /**
     * A blank active id counts as none.
     */
    fun getStoredProfileId(): String? {
        val id = getManager().currentState().activeProfileId
        if (id != null && !id.isBlank()) {
            return id
        }
        return null
    }

    /**
     * sessionManager is assigned inside init's coroutine, so this can still throw right after init
     * returns; awaitAuthInit waits for that.
     */
    @JvmStatic
    fun getManager(): SessionManager {
        return sessionManager ?: error("AuthManager not initialized. Call init(context) first.")
    }

    /** The active profile's token (ScreenFactory 15). */
    fun getProfileToken(): String? = resolveProfileToken()

    /** The sign-in state as ScreenFactory 14 reads it: the token this device sends, in its config. */
    @JvmStatic
    fun getState(): AuthSnapshot = AuthSnapshot(AuthDeviceConfig(resolveProfileToken()))

    @JvmStatic
    fun isTicketMode(): Boolean {
        return getManager().currentState().authMode == "ticket"
    }

    /**
     * init resets prefs to null and sets it again only after migration, so credential reads throw
     * for that whole window.
     */
    private fun getPrefs(): SharedPreferences {
        return prefs ?: error("AuthManager is not ready. Await initialization before accessing credentials.")
    }

    /**
     * Falls back only when the id itself is null or blank, not when the stored token is missing:
     * "" reads "default", while "work" reads only "work".
     */
    private fun resolveWithFallback(reader: (String) -> String?, profileId: String?): String? {
        val key = profileId?.takeIf { !it.isBlank() } ?: "default"
        return if (profileId != null && !profileId.isBlank()) reader(key) else reader("default")
    }

    fun dispatchAccounts(accounts: List<*>) {
        getManager().update { it.copy(accounts = accounts) }
    }

    /**
     * A blank name is stored as null; the preferences write is best effort, so the flow still
     * changes when prefs are not ready.
     */
    fun setActiveProfile(profile: String?) {
        val normalized = if (profile == null || profile.isBlank()) null else profile
        _activeProfile.value = normalized
        try {
            getPrefs().edit().putString("active_profile_id", normalized).apply()
        } catch (_: Throwable) {
        }
    }

    /**
     * Records the identifier, which may be null, under the current id and profile key, where
     * getCurrentProfileId reads it back.
     */
    fun switchProfile(identifier: String?) {
        val key = sessionKey()
        getManager().update { it.copy(sessionValues = it.sessionValues + (key to identifier)) }
    }

    /**
     * A null token bumps the refresh version; a non-null one marks the connection live and not
     * stale. The token is then saved to the active profile, and the cache is set directly to the
     * given token after storeToken has run.
     */
    fun isAccountValid(token: String?) {
        if (token == null) {
            val version = _tokenRefreshVersion
            version.value = version.value + 1L
        } else {
            ConnectionStatus.mode.set(ConnectionMode.LIVE)
            ConnectionStatus.stale.value = false
        }
        // When no profile is active, a default one is created; fresh is read before any
        // resetProfile call, so the id used is still "default" if none appeared.
        val id = getStoredProfileId() ?: run {
            ensureDefaultProfile()
            val fresh = getStoredProfileId()
            if (fresh.isNullOrBlank()) resetProfile("default")
            fresh?.takeIf { it.isNotBlank() } ?: "default"
        }
        storeToken(id, token)
        synchronized(this) {
            profileToken = token
            tokenReady = true
        }
    }

    /**
     * join returns whether setup succeeded or failed; after a failure prefs is null and getPrefs
     * throws here.
     */
    suspend fun awaitAuthInit(): SharedPreferences {
        val job = initJob ?: error("AuthManager.init(context) must be called first")
        job.join()
        return getPrefs()
    }

    /**
     * Double-checked fill: the lock re-checks the flag because another thread may have filled the
     * cache meanwhile; the token read is the active profile's, or "default" when none is active.
     */
    fun resolveProfileToken(): String? {
        if (tokenReady) return profileToken

        synchronized(this) {
            if (!tokenReady) {
                val key = getStoredProfileId()
                val token = resolveWithFallback(::getProfileToken, key)
                profileToken = token
                tokenReady = true
                return token
            }
            return profileToken
        }
    }

    fun install(context: Context) = init(context)

    /**
     * Setup starts only when no job exists or the last attempt failed; any other call does
     * nothing.
     */
    fun init(
        context: Context
    ) {
        synchronized(this) {
            if (initJob == null || _status.value == AuthState.Failed) {
                // The old scope is cancelled and the new coroutine joins its job first, so two
                // setups never run at once.
                val previousJob = scope?.coroutineContext?.get(Job)
                scope?.cancel()

                val newScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                scope = newScope
                _status.value = AuthState.Loading
                prefs = null

                val parentJob = newScope.coroutineContext[Job]
                val ready = CompletableDeferred<Unit>(parentJob)

                initJob = newScope.async {
                    previousJob?.join()
                    try {
                        // Order matters: the manager must exist before migration, which calls
                        // ensureDefaultProfile, and prefs is published only after migration so
                        // readers never see legacy keys.
                        sessionManager = SessionManager(context)
                        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                        migrateLegacyPrefs(preferences)
                        prefs = preferences
                        _activeProfile.value = preferences.getString("active_profile_id", null)
                        _customId.value = getStoredProfileId()
                        _serverUrl.value = currentServerUrl()
                        ready.complete(Unit)
                        _status.value = AuthState.Ready
                    } catch (e: Throwable) {
                        ready.completeExceptionally(e)
                        _status.value = AuthState.Failed
                    }
                }
                return
            }
        }
    }

    /**
     * The flow is updated first; then the parsed URL is written onto the active profile's entry,
     * or onto "default", and the list is left unchanged when no profile has that id.
     */
    fun setProfile(dashed: String) {
        val path = parseApiClient(dashed).endpoint.url
        _serverUrl.value = path

        val existing = getStoredProfileId()
        val id = existing ?: run {
            ensureDefaultProfile()
            val fresh = getStoredProfileId()
            if (fresh.isNullOrBlank()) resetProfile("default")
            fresh?.takeIf { it.isNotBlank() } ?: "default"
        }
        getManager().update {
            it.copy(profiles = it.profiles.map { profile ->
                if (profile.id == id) profile.copy(url = path) else profile
            })
        }
    }

    /** Signs out of the active profile (or "default"): its token is removed, see [storeToken]. */
    @JvmStatic
    fun signOut(): Any = storeToken(getStoredProfileId() ?: "default", null)

    /**
     * SharedPreferences treats a null value as removal, so signing out deletes the key. Tokens for
     * a profile that is neither active nor "default" are only persisted. For "default" while
     * nothing is active, the cache takes the new token; while "work" is active it reloads
     * token_work instead.
     */
    fun storeToken(profileId: String, token: String?) {
        getPrefs().edit().putString("token_$profileId", token).apply()
        if (getStoredProfileId() != profileId && profileId != "default") {
            return
        }
        if (token == null) {
            SessionCache.clear()
        }
        synchronized(this) {
            var value = token
            if (getStoredProfileId() != profileId) {
                val preferences = getPrefs()
                val active = getManager().currentState().activeProfileId
                value = resolveWithFallback({ key -> preferences.getString("token_$key", null) }, active)
            }
            profileToken = value
            tokenReady = true
            _selected.value = profileToken
        }
    }

    /**
     * A blank id becomes null. Switching to a different profile clears the session cache and the
     * profile name; then the id, URL and custom id flows are refreshed, the token cache is
     * invalidated and refilled, and profile sync is launched on the init scope, or skipped when no
     * scope exists.
     */
    fun resetProfile(profileId: String?) {
        val target = if (profileId == null || profileId.isBlank()) null else profileId
        if (getStoredProfileId() != target) {
            SessionCache.clear()
            setActiveProfile(null)
        }
        getManager().update { it.copy(activeProfileId = target) }
        _serverUrl.value = resolveServerUrl(getManager().currentState())
        _customId.value = target
        synchronized(this) {
            tokenReady = false
        }
        _selected.value = resolveProfileToken()
        scope?.launch {
            awaitProfile(target)
        }
    }
}

/** The sign-in state that AuthManager.getState gives: its config. */
class AuthSnapshot(@JvmField val config: AuthDeviceConfig)

/**
 * Holds the token as it was when getState built it; later sign-ins do not change an existing
 * instance.
 */
class AuthDeviceConfig(@JvmField val deviceToken: String?)

/** The sign-in settings that ScreenFactory's token reads touch first (AuthDefaults.settings). */
class AuthSettings

/**
 * One AuthSettings instance is created the first time this object is used and shared by every
 * reader.
 */
object AuthDefaults {
    @JvmField val settings = AuthSettings()
}

/** A value ScreenFactory 2 gives: a time to live, with nothing of its own yet. */
object TimeToLive
