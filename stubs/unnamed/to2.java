// Stand-in for Material's Icon under an obfuscated name: a leaf with its description, if any.
package unnamed;

public final class to2 {
    public static void a(qq2 icon, String contentDescription, gz3 modifier, long tint, sc2 composer, int changed, int defaults) {
        if (contentDescription != null) {
            UiNode node = new UiNode("text");
            node.text = contentDescription;
            composer.addLeaf(node);
        }
    }
}
