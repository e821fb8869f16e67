package unnamed;

import com.brilevik.hermesdroid.data.model.McpServer;

import kotlin.jvm.functions.Function3;

/**
 * An MCP server card's details (kind 19): whether it is on, its test's failure, its env values (each
 * set or not, cleared through ActionDispatcher 19) and, for a server that no plugin owns, the OAuth
 * client that its Authorize sends (SettingsActionHandler 16 and 17).
 */
public final class ServerDetailLambda implements Function3<Object, Object, Object, Object> {
    public final McpServer server;
    public final OAuthUiState authState;
    public final McpServerViewModel viewModel;
    public final McpTestState test;
    public final int kind;

    public ServerDetailLambda(McpServer server, OAuthUiState authState, McpServerViewModel viewModel, McpTestState test, int kind) {
        this.server = server;
        this.authState = authState;
        this.viewModel = viewModel;
        this.test = test;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        AppRoot.Text(server.getEnabled() ? "Enabled" : "Disabled", (ComposeRuntime) composer);
        if (test != null && test.error != null) {
            AppRoot.Text(test.error, (ComposeRuntime) composer);
        }
        if (server.getEnv() != null) {
            for (java.util.Map.Entry<String, String> env : server.getEnv().entrySet()) {
                AppRoot.Text(env.getKey() + (env.getValue().isEmpty() ? ": not set" : ": set"), (ComposeRuntime) composer);
                AutomationScreens.button("Clear " + env.getKey(), new ActionDispatcher(viewModel, server, env.getKey(), 19), (ComposeRuntime) composer);
            }
        }
        if (!server.isPluginOwned()) {
            AutomationScreens.field("Client ID", authState.getOauthClientId(), AutomationScreens.onText(new SettingsActionHandler(viewModel, 16)::invoke),
                    (ComposeRuntime) composer);
            AutomationScreens.field("Client secret", authState.getOauthClientSecret(), AutomationScreens.onText(new SettingsActionHandler(viewModel, 17)::invoke),
                    (ComposeRuntime) composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
