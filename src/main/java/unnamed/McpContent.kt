package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.McpOAuthFlowResponse
import com.brilevik.hermesdroid.data.model.McpServer
import com.brilevik.hermesdroid.data.model.McpServerTestResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Account connectors route's MCP servers (McpServerViewModel): the installed servers (their
 * card's body, ComposeRenderLambda 3: transport, command or URL, the plugin that manages them, the tools a
 * test found, the details; the switch through toggleServer, Test
 * and Delete through ApiCallRetryContinuation 9 and 8, Authorize through ActionDispatcher 20 and its
 * state through checkOAuth), a server added by hand (addServer) and the Catalog tab (searched by name or description,
 * each entry's env values, Install through selectCatalogEntry).
 */
object McpContent {
    private fun McpServerViewModel.message(text: String?) = state.update { it.copy(statusMessage = text) }

    private fun toggle(vm: McpServerViewModel, server: McpServer) = vm.viewModelScope.launch {
        val result = toggleServer(server, !server.enabled)
        if (result is ApiFailure) vm.message("Failed to update ${server.name}: ${result.error.message}") else vm.loadServers(true)
    }

    /** Tests the server; its outcome shows under it. */
    private fun test(vm: McpServerViewModel, server: McpServer) = vm.viewModelScope.launch {
        vm.state.update { it.copy(busyServers = it.busyServers + server.name) }
        val outcome = when (val result = invokeCase(9, server.name)) {
            is ApiFailure -> "Test failed: ${result.error.message}"
            else -> ((result as ApiSuccess<*>).data as McpServerTestResponse).let { r ->
                vm.tests.update { it + (server.name to r) }
                if (r.ok) "Test passed: ${r.tools.orEmpty().joinToString { it.name }}" else "Test failed: ${r.error}"
            }
        }
        vm.state.update { it.copy(busyServers = it.busyServers - server.name, serverStatus = it.serverStatus + (server.name to outcome)) }
    }

    private fun delete(vm: McpServerViewModel, server: McpServer) = vm.viewModelScope.launch {
        val result = invokeCase(8, server.name)
        if (result is ApiFailure) vm.message("Failed to delete ${server.name}: ${result.error.message}")
        else {
            vm.message("Deleted ${server.name}")
            vm.loadServers(true)
        }
    }

    /**
     * A server added by hand: its name, HTTP (a URL) or stdio (a command and its arguments), and
     * its submit button, labelled by ComposeLambda 1 (Adding… while addServer runs).
     */
    private fun addForm(vm: McpServerViewModel, state: OAuthUiState, composer: ComposeRuntime) {
        field("Name", state.formName, composer) { value -> vm.state.update { it.copy(formName = value) } }
        button("HTTP", state.transport != TransportType.HTTP, composer) { vm.setTransport(TransportType.HTTP) }
        button("stdio", state.transport != TransportType.STDIO, composer) { vm.setTransport(TransportType.STDIO) }
        if (state.transport == TransportType.HTTP) {
            field("URL", state.formUrl, composer) { value -> vm.state.update { it.copy(formUrl = value) } }
        } else {
            field("Command", state.formCommand, composer) { value -> vm.state.update { it.copy(formCommand = value) } }
            field("Arguments", state.formArgs, composer) { value -> vm.state.update { it.copy(formArgs = value) } }
        }
        Buttons.Button(Action.of { vm.viewModelScope.launch { vm.addServer() } }, null, !state.isSaving, null, null, null, null, null,
            ComposeLambda(SurfaceState(state.isSaving), 1), composer, 0, 0)
        button("Cancel", !state.isSaving, composer) { vm.state.update { it.copy(showAddDialog = false) } }
    }

    @JvmStatic
    fun Screen(composer: ComposeRuntime) {
        composer.startReplaceGroup(-33)
        val vm = AutomationScreens.viewModel(McpServerViewModel::class.java, { McpServerViewModel() }, composer) as McpServerViewModel
        Effects.effectWithKey(object : SuspendBlock {
            override suspend fun invoke(scope: CoroutineScope) = vm.loadServers(false)
        }, composer, vm)
        val state = z80.w(vm._state, composer).value as OAuthUiState
        val tests = z80.w(vm.tests, composer).value as Map<*, *>
        text("MCP servers", composer)
        button("Installed", state.status != StatusType.INSTALLED, composer) { vm.setStatus(StatusType.INSTALLED) }
        button("Catalog", state.status != StatusType.CATALOG, composer) { vm.setStatus(StatusType.CATALOG) }
        state.statusMessage?.let { text(it, composer) }
        state.errorMessage?.let { text(it, composer) }
        state.pendingOAuth?.let { flow ->
            text("Authorization: ${flow.status}", composer)
            button("Check authorization", true, composer) { vm.viewModelScope.launch { vm.checkOAuth() } }
        }
        if (state.status == StatusType.INSTALLED) {
            button("Refresh", !state.isLoading, composer) { vm.loadServers(true) }
            button("New server", !state.showAddDialog, composer) { vm.state.update { it.copy(showAddDialog = true) } }
            if (state.showAddDialog) addForm(vm, state, composer)
            if (state.isLoading && state.servers.isEmpty()) text("Loading…", composer)
            // None installed: ComposeLambda 28, its Catalog opening the catalog tab (ViewModelCallback 16).
            if (!state.isLoading && state.servers.isEmpty() && state.errorMessage == null) ComposeLambda(vm, 28).invoke(gd3.INSTANCE, composer, 0)
            for (server in state.servers) {
                text(server.name, composer)
                val busy = server.name in state.busyServers
                // The card's body: transport, the plugin that manages it, its tools, URL or command, error and details.
                val response = tests[server.name] as McpServerTestResponse?
                ComposeRenderLambda(server, response, McpTestState(busy, response?.ok, response?.error), AutomationScreens.rememberState(false, composer),
                    state, vm, 3).invoke(null, composer, 1)
                button("${server.name}: ${if (server.enabled) "On" else "Off"}", true, composer) { toggle(vm, server) }
                button(if (busy) "Testing ${server.name}…" else "Test ${server.name}", !busy, composer) { test(vm, server) }
                state.serverStatus[server.name]?.let { text(it, composer) }
                if (!server.isPluginOwned) button("Delete ${server.name}", true, composer) { delete(vm, server) }
                // OAuth starts through ActionDispatcher 20; the browser step is the authorization's URL, shown with its state.
                if (!server.isPluginOwned) button("Authorize ${server.name}", !busy, composer) {
                    ActionDispatcher(vm, server, object : Action {
                        override fun invoke(arg: Any?): Any? = vm.message("Open ${(arg as McpOAuthFlowResponse).auth_url} to authorize ${server.name}")
                    }, 20).invoke()
                }
            }
        } else {
            AutomationScreens.status(state.isCatalogLoading, state.catalogError, composer)
            // Search opens the filter (clearSearch, which also empties it); its text is SettingsActionHandler 7's setFilterText.
            button(if (state.showSearch) "Close search" else "Search", true, composer) { vm.clearSearch() }
            if (state.showSearch) field("Filter", state.createPost, composer) { value -> SettingsActionHandler(vm, 7).invoke(value) }
            val shown = state.catalog.filter { entry ->
                listOfNotNull(entry.name, entry.description).any { it.contains(state.createPost.trim(), ignoreCase = true) }
            }
            if (shown.isEmpty() && state.catalog.isNotEmpty()) text("No catalog entry matches \"${state.createPost.trim()}\"", composer)
            for (entry in shown) {
                text(listOfNotNull(entry.name, entry.description).joinToString(" "), composer)
                for (env in entry.env) {
                    field(env.key + if (env.required) " (required)" else "", state.catalogEnv[env.key].orEmpty(), composer) { value ->
                        vm.state.update { it.copy(catalogEnv = it.catalogEnv + (env.key to value)) }
                    }
                }
                val busy = entry.name in state.busyServers
                button(if (busy) "Installing ${entry.name}…" else "Install ${entry.name}", !busy, composer) { vm.selectCatalogEntry(entry) }
            }
        }
        composer.endGroup(false)
    }
}
