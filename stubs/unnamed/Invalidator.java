// Stand-in for Compose's UriHandler.openUri call, Material's Card (also a clickable one) and a draw node's invalidateDraw under a renamed name.
package unnamed;

public final class Invalidator {
    private Invalidator() {
    }

    /** Material's Card: a layout node around its content. */
    public static void card(UiModifier modifier, Object shape, Object colors, Object elevation, Object border,
            kotlin.jvm.functions.Function3 content, ComposeRuntime composer, int changed, int defaults) {
        composer.startReplaceGroup(-2);
        composer.createNode(NodeFactory.CONSTRUCTOR);
        composer.currentNode().modifier = modifier;
        content.invoke(null, composer, 6);
        composer.endGroup(true);
    }

    /** Material's clickable Card: a clickable layout node around its content (a composable of composer and flags). */
    public static void apply(ClickAction onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, kotlin.jvm.functions.Function2 content, ComposeRuntime composer, int changed, int defaults) {
        composer.startReplaceGroup(-3);
        composer.createNode(NodeFactory.CONSTRUCTOR);
        UiNode node = composer.currentNode();
        node.modifier = modifier;
        node.onClick = Action.of(onClick);
        // Bit 2 of the defaults mask leaves `enabled` at its default of true.
        node.enabled = (defaults & 4) != 0 || enabled;
        content.invoke(composer, 0);
        composer.endGroup(true);
    }

    public static void E(zg6 uriHandler, String uri) {
        uriHandler.a(uri);
    }

    /** Compose's invalidateDraw for a draw node: nothing is drawn here, so there is nothing to draw again. */
    public static void requestRedraw(ModifierNode node) {
    }
}
