// Stand-in for Compose Material's Button: a clickable node around its content, which runs in a row's scope.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class Buttons {
    public static void Button(Action onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Function3 content, ComposeRuntime composer,
            int changed, int defaults) {
        composer.startReplaceGroup(-1);
        composer.createNode(NodeFactory.CONSTRUCTOR);
        UiNode node = composer.currentNode();
        node.onClick = onClick;
        // Bit 2 of the defaults mask leaves `enabled` at its default of true.
        node.enabled = (defaults & 4) != 0 || enabled;
        content.invoke(RowContentScope.INSTANCE, composer, 6);
        composer.endGroup(true);
    }
}
