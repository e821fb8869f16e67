package unnamed;

import kotlin.jvm.functions.Function2;

/** An MCP server card's tool summary (kind 1) in its surface. */
public final class ToolSummaryLambda implements Function2<Object, Object, Object> {
    public final McpTestState test;
    public final String summary;
    public final int kind;

    public ToolSummaryLambda(McpTestState test, String summary, int kind) {
        this.test = test;
        this.summary = summary;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        AppRoot.Text(summary, (ComposeRuntime) composer);
        return kotlin.Unit.INSTANCE;
    }
}
