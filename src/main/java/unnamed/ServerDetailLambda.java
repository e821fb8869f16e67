package unnamed;

import com.brilevik.hermesdroid.data.model.McpServer;

import kotlin.jvm.functions.Function3;

/** An MCP server card's details (kind 19): whether it is on, and its test's failure. */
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
        return kotlin.Unit.INSTANCE;
    }
}
