// Stand-in for Material's IconButton under an obfuscated name: a clickable node around its content. Y is kotlinx's NULL marker of a flow, j0 its fuseStateFlow.
package unnamed;

public final class tw2 {
    public static void P(hb2 onClick, gz3 modifier, boolean enabled, Object colors, Object interactionSource, xb2 content, sc2 composer,
            int changed, int defaults) {
        Buttons.Button(Action.of(onClick::a), (UiModifier) modifier, enabled, null, colors, null, null, null,
                (scope, c, flags) -> content.n(c, 0), composer, changed, defaults);
    }

    /** RectangleShape. */
    public static final bd5 X = new bd5("rectangle");

    public static final Object Y = new Object();

    /** fuseStateFlow: a state flow with another buffer (FlowFusion.fused). */
    public static i52 j0(i52 flow, CoroutineScope2 context, int capacity, f80 overflow) {
        return FlowFusion.fused(flow, context, capacity, overflow);
    }
}
