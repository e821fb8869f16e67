package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The Keys route: the server's environment keys (FilterProvider, loaded through McpDataLoader 3),
 * each marked set or not set; Refresh (ViewModelAction 23) and the add dialog (its key and value
 * through SettingsActionHandler 4 and 5, Save as ViewModelAction 25, Cancel as 26, its error
 * dismissed by 24).
 */
object KeysContent {
    private fun action(viewModel: FilterProvider, kind: Int) =
        ViewModelAction(0, viewModel, FilterProvider::class.java, "action$kind", "action$kind()V", 0, 0, kind)

    @JvmStatic
    fun Screen(composer: ComposeRuntime) {
        composer.startReplaceGroup(-17)
        val viewModel = AutomationScreens.viewModel(FilterProvider::class.java, SwitchFunction(0), composer) as FilterProvider
        Effects.effectWithKey(object : SuspendBlock {
            override suspend fun invoke(scope: CoroutineScope) = viewModel.load(false)
        }, composer, viewModel)
        val state = z80.w(viewModel.state, composer).value as FilterState
        val envVars = z80.w(viewModel.envVars.state, composer).value as EnvVarUiState
        button(if (state.refreshing) "Refreshing…" else "Refresh", !state.refreshing, composer) { action(viewModel, 23).invoke() }
        button("Add key", true, composer) { viewModel.showAddDialog() }
        AutomationScreens.status(state.isLoading && state.keys.isEmpty(), state.errorMessage, composer)
        if (!state.isLoading && state.keys.isEmpty() && state.errorMessage == null) text("No keys", composer)
        envVars.statusMessage?.let { text(it, composer) }
        for (key in state.keys) {
            text("${key.name}: ${if (key.isSet) "set" else "not set"}", composer)
            envVars.revealedValues[key.name]?.let { text("${key.name} = $it", composer) }
            if (key.isSet) {
                button("Reveal ${key.name}", true, composer) { viewModel.reveal(key.name) }
                button("Clear ${key.name}", envVars.pendingClearKeys != key.name, composer) { viewModel.clear(key.name) }
            }
        }
        if (state.showAddDialog) {
            text("Add or update a key", composer)
            field("Key", state.d, composer, SettingsActionHandler(1, viewModel, FilterProvider::class.java, "setName", "setName(Ljava/lang/String;)V", 0, 0, 4))
            field("Value", state.e, composer, SettingsActionHandler(1, viewModel, FilterProvider::class.java, "setValue", "setValue(Ljava/lang/String;)V", 0, 0, 5))
            state.dialogError?.let {
                text(it, composer)
                button("Dismiss", true, composer) { action(viewModel, 24).invoke() }
            }
            button("Cancel", true, composer) { action(viewModel, 26).invoke() }
            button(if (state.saving) "Saving…" else "Save", !state.saving, composer) { action(viewModel, 25).invoke() }
        }
        composer.endGroup(false)
    }
}
