// Stand-in for Compose's Modifier companion under the name BaseModifier: INSTANCE is the empty modifier.
package unnamed;

public final class BaseModifier {
    public static final UiModifier INSTANCE = EmptyModifier.INSTANCE;

    private BaseModifier() {
    }
}
