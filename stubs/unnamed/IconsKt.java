// Stand-in for Compose Material's Icon under the name IconsKt: an icon node, shown by its
// description (nothing draws it).
package unnamed;

public final class IconsKt {
    public static void icon(VectorIcon icon, String contentDescription, UiModifier modifier, long tint, ComposeRuntime composer,
            int changed, int defaults) {
        UiNode node = new UiNode("icon");
        node.text = contentDescription;
        composer.addLeaf(node);
    }
}
