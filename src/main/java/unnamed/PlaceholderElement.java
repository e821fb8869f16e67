/*
 * Singleton modifier element that creates a PlaceholderNode with fixed arguments; it equals only
 * itself and always reports the same constant hash.
 */
package unnamed;

public final class PlaceholderElement extends ModifierElement {
    public static final PlaceholderElement INSTANCE = new PlaceholderElement();

    @Override // unnamed.ModifierElement
    public ModifierNode create() {
        return new PlaceholderNode(0, null, 15);
    }

    @Override // unnamed.ModifierElement
    public void update(ModifierNode node) {
        PlaceholderNode placeholderNode = (PlaceholderNode) node;
    }

    public boolean equals(Object obj) {
        return obj == this;
    }

    public int hashCode() {
        return 1739042953;
    }
}
