// Stand-in for Compose's LocalColorScheme under a renamed name.
package unnamed;

public final class ToolsetLocal {
    public static final j46 a = new j46(new ToolsetConfig());

    private ToolsetLocal() {
    }
}
