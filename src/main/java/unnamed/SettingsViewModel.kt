package unnamed

import androidx.lifecycle.ViewModel
import com.brilevik.hermesdroid.data.ws.WsClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The settings screen's view model: the display settings as edited, the server profiles' editor
 * and delete prompt. ChatSettingsViewModel is the name the chat settings reach it under; state and
 * uiState are one flow.
 */
open class SettingsViewModel : ViewModel() {
    @JvmField
    val uiState: p36<SettingsState> = p36(loadSettings())

    @JvmField
    val state: ObservableState<SettingsState> = uiState

    /** Where the profile tasks run. */
    @JvmField
    val dispatcher: CoroutineContext = Dispatchers.IO

    /** Stores every setting as the screen shows it, then marks them saved. */
    fun persist() {
        val settings = uiState.value
        val manager = AuthManager.getManager()
        val flags = booleanArrayOf(
            settings.verboseLogging, settings.autoScroll, settings.keepScreenOn, settings.showTimestamps,
            settings.confirmCommands, settings.slot21, settings.showToolCalls, settings.showThinking,
            settings.compactMode, settings.autoConnect, settings.renderMarkdown,
        )
        flags.forEachIndexed { kind, value -> manager.dispatch(BooleanTask(value, kind)) }
        settings.themeMode?.let { manager.dispatch(SharedPrefsWriter(it, 12)) }
        settings.textSize?.let { manager.dispatch(SharedPrefsWriter(it, 11)) }
        // Bits 8 (saved) and 9 (message) are written.
        update(SettingsState.`copy$default`(settings, null, null, null, false, false, null, false, null, true, null, false, false, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -769, 31))
    }

    /** Shows and stores the thinking setting (BooleanTask kind 7). */
    fun updateFlag(value: Boolean) {
        update(SettingsState.`copy$default`(uiState.value, null, null, null, false, false, null, false, null, false, null, false, value, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -2049, 31))
        AuthManager.getManager().dispatch(BooleanTask(value, 7))
    }

    /** Replaces the nested notes preferences, and stores them. */
    fun setState(prefs: SettingsStateCopier) {
        update(SettingsState.`copy$default`(uiState.value, null, null, null, false, false, null, false, null, false, null, false, false, prefs, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -4097, 31))
        AuthManager.getManager().dispatch { it.copy(settings = it.settings + mapOf("notes_enabled" to prefs.enabled.toString(), "notes" to prefs.text)) }
    }

    /** Closes the profile editor, emptying its fields (27 to 32). */
    fun closeEditor() {
        while (true) {
            val current = uiState.value
            val next = SettingsState.`copy$default`(current, null, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, "", "", "", null, false, null, null, 134217727, 30)
            if (uiState.compareAndSet(current, next)) return
        }
    }

    private fun update(next: SettingsState) {
        uiState.value = next
    }

    companion object {
        /** The stored settings, or the defaults before AuthManager is set up. */
        private fun loadSettings(): SettingsState {
            val stored = runCatching { AuthManager.getManager().currentState().settings }.getOrDefault(emptyMap())
            fun flag(kind: Int, default: Boolean) = stored[BOOLEAN_SETTINGS[kind]]?.toBooleanStrictOrNull() ?: default
            val theme: ChatConfig = ThemeMode.entries.firstOrNull { it.name == stored["theme_mode"] }
                ?: ThemePreset.entries.firstOrNull { it.name == stored["theme_mode"] } ?: ThemeMode.SYSTEM
            val textSize = DisplayStyle.entries.firstOrNull { it.name == stored["text_size"] } ?: DisplayStyle.DEFAULT
            return SettingsState(
                "", "", null, flag(9, true), flag(2, false), theme, flag(6, true), textSize, false, null, false, flag(7, true),
                SettingsStateCopier(stored["notes_enabled"].toBoolean(), stored["notes"].orEmpty(), null, null), 50, 1f, flag(8, false), flag(10, true), flag(1, true), flag(3, false),
                flag(4, true), flag(0, false), flag(5, false), null, null, null, null, null, false, null, "", "", "", null, false,
                null, "",
            )
        }

        /** Opens the socket again to the active profile's server with its stored token. */
        @JvmStatic
        fun reconnect(client: WsClient) {
            val url = runCatching { AuthManager.currentServerUrl() }.getOrDefault("")
            if (url.isBlank()) {
                client.close()
                return
            }
            val profileId = AuthManager.getStoredProfileId() ?: "default"
            AppContainer.setBaseUrl(url)
            client.connect(url, AuthManager.getProfileToken(profileId))
        }
    }
}

/** The settings view model under the name the chat settings use. */
open class ChatSettingsViewModel : SettingsViewModel()

/** The settings view model under the name the settings' Save (StateMachineStep 4) reads: ioContext is where its sync runs. */
open class ScopeResultB : ChatSettingsViewModel() {
    @JvmField
    val ioContext: CoroutineContext = dispatcher
}

/** The settings view model under the name the profile editor's actions (ChatActionLambda, SyncTask) use. */
class ChatViewModel2 : ScopeResultB()

/**
 * After the settings' Save (StateMachineStep 4): kind 1, on the IO context, checks that the saved
 * server answers (verified, or the error as the message); kind 2 confirms the save.
 */
class SettingsSyncBlock(
    private val viewModel: ScopeResultB,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            val error = runCatching { AppContainer.getApiClient().api().getStatus().also { check(it.isSuccessful) { "HTTP ${it.code()}" } } }
                .exceptionOrNull()
            viewModel.uiState.value = if (error == null) {
                SettingsState.`copy$default`(viewModel.uiState.value, null, null, null, false, false, null, false, null, false, null, true, false, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -1025, 31)
            } else {
                SettingsState.`copy$default`(viewModel.uiState.value, null, null, null, false, false, null, false, null, false, "❌ ${error.message}", false, false, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -513, 31)
            }
        } else if (viewModel.uiState.value.message == null) {
            viewModel.uiState.value = SettingsState.`copy$default`(viewModel.uiState.value, null, null, null, false, false, null, false, null, false, "✅ Saved", false, false, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -513, 31)
        }
    }
}

/**
 * After a profile is saved (variant 5): reconnects when the active profile's address changed, then
 * closes the editor.
 */
class ProfileSaveTask(
    private val viewModel: SettingsViewModel,
    private val profileId: String?,
    private val profiles: List<*>,
    private val endpointChanged: Boolean,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (endpointChanged) SettingsViewModel.reconnect(Connections.client)
        viewModel.closeEditor()
    }
}

/** Switches to a saved profile (SyncTask variant 1, kind 29): it becomes the active one and the socket reconnects to it. */
class ProfileLaunchBlock(
    private val profileId: String,
    private val viewModel: SettingsViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AuthManager.resetProfile(profileId)
        SettingsViewModel.reconnect(Connections.client)
    }
}

/** After a profile is deleted (variant 3): when it was the active one, reconnects to the new active profile. */
class ProfileDeleteTask(
    private val activeRemoved: Boolean,
    private val viewModel: SettingsViewModel,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activeRemoved) SettingsViewModel.reconnect(Connections.client)
    }
}
