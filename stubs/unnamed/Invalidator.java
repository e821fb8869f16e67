// Stand-in for Compose's UriHandler.openUri call and Material's Card under a renamed name.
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

    public static void E(zg6 uriHandler, String uri) {
        uriHandler.a(uri);
    }
}
