package unnamed;

import kotlin.jvm.functions.Function3;

/** An MCP server card's details button (kind 7): its test's state in words. */
public final class HeaderLambda implements Function3<Object, Object, Object, Object> {
    public final McpTestState test;
    public final int kind;

    public HeaderLambda(McpTestState test, int kind) {
        this.test = test;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        String label = test == null ? "Details" : test.isTesting ? "Testing…" : test.ok == null ? "Details" : test.ok ? "Details: test passed" : "Details: test failed";
        AppRoot.Text(label, (ComposeRuntime) composer);
        return kotlin.Unit.INSTANCE;
    }
}
