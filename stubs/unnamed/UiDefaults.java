// Stand-in for Compose's Alignment defaults and ComposeUiNode's property setters.
package unnamed;

public final class UiDefaults {
    public static final HorizontalAlignment CENTER_HORIZONTALLY = new HorizontalAlignment();
    public static final NodeSetter SET_MEASURE_POLICY = (node, value) -> node.measurePolicy = value;
    public static final NodeSetter SET_LOCAL_MAP = (node, value) -> { };
    public static final NodeSetter SET_KEY_HASH = (node, value) -> { };
    public static final NodeSetter SET_MODIFIER = (node, value) -> node.modifier = (UiModifier) value;
}
