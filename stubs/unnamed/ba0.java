// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon).
package unnamed;

import java.util.List;

public final class ba0 {
    private static final qq2 uIcon = new qq2("ba0.u", false, List.of());

    public static qq2 u() {
        return uIcon;
    }

    /** Material's Card: a node with the modifier, around its column content. */
    public static void b(gz3 modifier, Object shape, Object colors, Object elevation, Object border, yb2 content, sc2 composer,
            int changed, int defaults) {
        composer.startReusableNode();
        composer.createNode(NodeFactory.CONSTRUCTOR);
        composer.currentNode().modifier = (UiModifier) modifier;
        content.e(ou0.INSTANCE, composer, 1);
        composer.endGroup(true);
    }
}
