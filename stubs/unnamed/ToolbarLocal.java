// Stand-in for Compose's LocalTypography under a renamed name.
package unnamed;

public final class ToolbarLocal {
    public static final j46 a = new j46(new ToolbarStyle());

    private ToolbarLocal() {
    }
}
