package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.ToolsetDetailKey
import com.brilevik.hermesdroid.data.model.ToolsetEnvUpdateRequest
import com.brilevik.hermesdroid.data.model.ToolsetEnvVar
import com.brilevik.hermesdroid.data.model.ToolsetProviderSelectRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Toolsets route: the toolsets (ToolsetsViewModel, loaded through McpDataLoader 8), each with
 * its switch and its detail (ToolsetDetailKey); the detail (Node.toolsetDetail) lists the toolset's
 * env vars (EnvVarViewModel, fetchToolsetConfig) as ToolsetEnvVarContent's rows: set a value,
 * reveal (EnvVarRetryAction), clear once confirmed (SessionDialogLambda 14, ActionDispatcher 26); its providers, and its post-setup (ToolsetSetupViewModel).
 */
object ToolsetsContent {
    private fun hb2(block: () -> Unit) = object : hb2 {
        override fun a(): Any {
            block()
            return dt6.a
        }
    }

    private fun <T : androidx.lifecycle.ViewModel> viewModel(type: Class<T>, key: String, composer: ComposeRuntime, make: (InitializerScope) -> T): T {
        val owner = LocalStoreOwner.current(composer)
        val factory = MessageFormatter.viewModelFactory(type, ViewModelCreator(3), object : Action {
            override fun invoke(arg: Any?): Any = make(InitializerScope(arg as androidx.lifecycle.viewmodel.CreationExtras))
        })
        return ViewModelProvider.create(owner.viewModelStore, factory, Renderer.creationExtras(owner)).get(key, type.kotlin)
    }

    @JvmStatic
    fun Screen(composer: ComposeRuntime) {
        composer.startReplaceGroup(-31)
        val viewModel = viewModel(ToolsetsViewModel::class.java, "toolsets", composer) { SwitchFunction(18).apply(it) as ToolsetsViewModel }
        Effects.effectWithKey(object : SuspendBlock {
            override suspend fun invoke(scope: CoroutineScope) = viewModel.load(false)
        }, composer, viewModel)
        val state = z80.w(viewModel.state, composer).value as ToolsetsUiState
        button("Refresh", true, composer) { viewModel.load(true) }
        AutomationScreens.status(state.isLoading && state.toolsets.isEmpty(), state.errorMessage, composer)
        state.message?.let { text(it, composer) }
        for (toolset in state.toolsets) {
            text(listOfNotNull(toolset.name, toolset.description).joinToString(" "), composer)
            button("${toolset.name}: ${if (toolset.enabled) "On" else "Off"}", true, composer) { viewModel.toggle(toolset) }
            button("Open ${toolset.name}", true, composer) {
                ScreenNavigator.navigateTo(ToolsetDetailKey(toolset.name, toolset.description ?: toolset.name))
            }
        }
        composer.endGroup(false)
    }

    /** Stores the env var's value in the toolset's env (PUT …/env), then the config again: the row shows what the server holds, or the failure. */
    private suspend fun saveEnv(viewModel: EnvVarViewModel, key: String, value: String) {
        val error = runCatching {
            val response = ServiceLocator.instance.api().updateToolsetEnv(viewModel.toolsetName, ToolsetEnvUpdateRequest(mapOf(key to value)))
            check(response.isSuccessful) { "HTTP ${response.code()}: ${response.errorBody()?.string().orEmpty()}" }
        }.exceptionOrNull()
        viewModel.state.update { (it as EnvVarUiState).copy(statusMessage = if (error != null) "Failed to save $key: ${error.message}" else "Saved $key") }
        if (error == null) fetchToolsetConfig(viewModel)
    }

    /** Makes the provider the toolset's (PUT …/provider). */
    private suspend fun selectProvider(viewModel: EnvVarViewModel, provider: String) {
        val error = runCatching {
            val response = ServiceLocator.instance.api().selectToolsetProvider(viewModel.toolsetName, ToolsetProviderSelectRequest(provider))
            check(response.isSuccessful) { "HTTP ${response.code()}: ${response.errorBody()?.string().orEmpty()}" }
        }.exceptionOrNull()
        viewModel.state.update { state ->
            val s = state as EnvVarUiState
            if (error != null) s.copy(statusMessage = "Failed to select $provider: ${error.message}") else s.copy(activeProvider = provider)
        }
    }

    /** One env var: its name and whether it is set, ToolsetEnvVarContent's rows, and the value's form once Set is tapped. */
    private fun envVarRow(viewModel: EnvVarViewModel, state: EnvVarUiState, envVar: ToolsetEnvVar, composer: ComposeRuntime) {
        val key = envVar.key
        text("$key: ${if (envVar.isSet) "set" else "not set"}${envVar.description?.let { " ($it)" } ?: ""}", composer)
        val editing = AutomationScreens.rememberState(false, composer)
        val draft = AutomationScreens.rememberState("", composer)
        val confirming = AutomationScreens.rememberState(null, composer)
        val scope = viewModel.viewModelScope
        val clearing = state.pendingClearKeys == key
        ToolsetEnvVarContent(editing.value == true, clearing, state.revealedValues[key], envVar,
            hb2 { scope.launch { EnvVarRetryAction(viewModel, key, 1).invoke(this) } },
            hb2 { },
            hb2 { confirming.value = envVar },
            editing, "Set $key", "Reveal $key", "$key = ${state.revealedValues[key]}", "Clear $key").e(null, composer, 0)
        // Clear asks first: the dialog's Clear (SessionDialogLambda 14) runs ActionDispatcher 26, the key's delete.
        if (confirming.value == envVar) {
            text("Clear $key?", composer)
            SessionDialogLambda(viewModel, envVar, confirming, 14).n(composer, 0)
            button("Cancel", true, composer) { confirming.value = null }
        }
        if (editing.value == true) {
            field("$key value", draft.value as String, composer) { draft.value = it }
            button("Save $key", true, composer) {
                editing.value = false
                scope.launch { saveEnv(viewModel, key, (draft.value as String).trim()) }
            }
            button("Cancel", true, composer) { editing.value = false }
        }
    }

    /** The toolset's post-setup: Run setup, then its run's state and output, or why it didn't start. */
    private fun setup(name: String, envVars: EnvVarViewModel, composer: ComposeRuntime) {
        val setup = viewModel(ToolsetSetupViewModel::class.java, "setup:$name", composer) { ToolsetSetupViewModel(name) }
        setup.onFinished = { envVars.viewModelScope.launch { fetchToolsetConfig(envVars) } }
        val state = z80.w(setup.state, composer).value as ToolsetSetupUiState
        val run = state.run
        button(if (run?.running == true) "Setting up…" else "Run setup", run?.running != true, composer) { setup.start("install") }
        state.error?.let { text(it, composer) }
        if (run != null) {
            text(if (run.running) "Setup running" else "Setup finished${run.exitCode?.let { " (exit $it)" } ?: ""}", composer)
            run.lines.forEach { text(it, composer) }
        }
    }

    /** The toolset detail route's content (Node.toolsetDetail): the ways back, its label and name, then its env vars and providers. */
    @JvmStatic
    fun Detail(name: String, label: String?, onBack: ValueSupplier2, composer: ComposeRuntime) {
        composer.startReplaceGroup(-32)
        AppRoot.RouteContent(onBack, label ?: name, composer, name)
        val viewModel = viewModel(EnvVarViewModel::class.java, "toolset:$name", composer) { EnvVarViewModel(name) }
        Effects.effectWithKey(object : SuspendBlock {
            override suspend fun invoke(scope: CoroutineScope) = fetchToolsetConfig(viewModel)
        }, composer, viewModel)
        val state = z80.w(viewModel.state, composer).value as EnvVarUiState
        AutomationScreens.status(state.isLoading, state.errorMessage, composer)
        state.statusMessage?.let { text(it, composer) }
        val config = state.toolsetConfig
        if (config != null) {
            if (config.env.isEmpty()) text("No env vars", composer)
            config.env.forEach { envVarRow(viewModel, state, it, composer) }
            for (provider in config.providers) {
                if (provider.name == state.activeProvider) text("Provider: ${provider.name}", composer)
                else button("Use ${provider.name}", true, composer) { viewModel.viewModelScope.launch { selectProvider(viewModel, provider.name) } }
            }
            setup(name, viewModel, composer)
        }
        composer.endGroup(false)
    }
}
