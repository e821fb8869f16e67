// Stand-in for Compose's ComposeUiNode companion under a renamed name (d is the companion).
package unnamed;

public final class ThemeHolder {
    public static final Object d = new Object();

    private ThemeHolder() {
    }
}
