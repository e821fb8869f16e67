package unnamed

/** Names under which BooleanTask's kinds keep their setting. */
internal val BOOLEAN_SETTINGS = listOf(
    "verbose_logging", "auto_scroll", "keep_screen_on", "show_timestamps", "confirm_commands", "setting_5",
    "show_tool_calls", "show_thinking", "compact_mode", "auto_connect", "render_markdown", "sync_enabled",
)

/** Stores one boolean setting, picked by kind (9 auto-connect, 2 keep screen on, 6 tool calls …). */
class BooleanTask(private val value: Boolean, private val kind: Int) : (SessionState) -> SessionState {
    override fun invoke(state: SessionState): SessionState =
        state.copy(settings = state.settings + (BOOLEAN_SETTINGS[kind] to value.toString()))
}

/** Stores one valued setting: kind 11 the text size, 12 the theme. */
class SharedPrefsWriter(private val value: Any, private val kind: Int) : (SessionState) -> SessionState {
    override fun invoke(state: SessionState): SessionState {
        val key = if (kind == 12) "theme_mode" else "text_size"
        return state.copy(settings = state.settings + (key to value.toString()))
    }
}

/** Replaces the saved server profiles (kind 2). */
class ProfilesUpdate(private val profiles: List<ApiConfig>, private val kind: Int) : (SessionState) -> SessionState {
    override fun invoke(state: SessionState): SessionState = state.copy(profiles = profiles.toList())
}

/** Drops the session values kept for a deleted profile (kind 9); their keys start with "id:". */
class ProfileKeyUpdate(private val profileId: String, private val kind: Int) : (SessionState) -> SessionState {
    override fun invoke(state: SessionState): SessionState =
        state.copy(sessionValues = state.sessionValues.filterKeys { !it.startsWith("$profileId:") })
}

/** Stores one valued setting (kind 12 the theme, 11 the text size), as SharedPrefsWriter does. */
class TaskRunnable(private val value: Any?, private val kind: Int) : (SessionState) -> SessionState {
    override fun invoke(state: SessionState): SessionState = value?.let { SharedPrefsWriter(it, kind)(state) } ?: state
}

/** Stores one number setting (kind 2 the history limit). */
class IntTask(private val value: Int, private val kind: Int) : (SessionState) -> SessionState {
    override fun invoke(state: SessionState): SessionState = state.copy(settings = state.settings + ("history_limit" to value.toString()))
}
