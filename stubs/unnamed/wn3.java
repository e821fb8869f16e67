// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// the runtime's updateChangedFlags (a0),
// and getters whose icon paths this stand-in doesn't have (a named, empty icon).
package unnamed;

import java.util.List;

public final class wn3 {
    public static qq2 h;
    public static qq2 a;
    private static final qq2 JIcon = new qq2("wn3.J", false, List.of());

    public static qq2 J() {
        return JIcon;
    }

    /** kotlin's throwOnFailure under an obfuscated name: a failed result rethrows its exception. */
    public static void X(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Compose's updateChangedFlags: the changed flags a restarted group is called with. */
    public static int a0(int flags) {
        return flags;
    }

    /**
     * A markdown table's cell (MarkdownTable): its text, a cell of its row. Text here has no style,
     * colour or size.
     */
    public static void d(String text, long color, v63 cellStyle, qi6 style, String fontFamily, boolean bold, long fontSize,
            TextOverflowMode overflow, gz3 modifier, Object onTextLayout, sc2 composer, int changed, int defaults) {
        UiNode node = new UiNode("tableCell");
        node.text = text;
        composer.addLeaf(node);
    }
}
