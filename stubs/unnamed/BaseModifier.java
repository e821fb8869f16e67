// Stand-in for Compose's Modifier companion under the name BaseModifier: INSTANCE is the empty modifier.
package unnamed;

public final class BaseModifier {
    public static final UiModifier INSTANCE = EmptyModifier.INSTANCE;
    public static final UiModifier NONE = INSTANCE;

    private BaseModifier() {
    }
}
