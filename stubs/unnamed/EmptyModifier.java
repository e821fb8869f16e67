// Stand-in for Compose's Modifier companion (the empty modifier) under the name EmptyModifier.
package unnamed;

public final class EmptyModifier extends UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
        super(null, "");
    }
}
