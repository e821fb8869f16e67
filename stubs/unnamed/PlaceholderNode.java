// Stand-in for a Compose modifier node under a renamed name, made by PlaceholderElement (decompiled defaults constructor).
package unnamed;

public final class PlaceholderNode extends ModifierNode {
    public final Object value;

    public PlaceholderNode(int value, Object extra, int defaults) {
        this.value = extra;
    }
}
