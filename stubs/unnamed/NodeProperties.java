// Stand-in for ComposeUiNode's property setters and Alignment.TopStart under renamed names.
package unnamed;

public final class NodeProperties {
    public static final NodeSetter measurePolicySetter = UiDefaults.SET_MEASURE_POLICY;
    public static final NodeSetter localsSetter = UiDefaults.SET_LOCAL_MAP;
    public static final NodeSetter keyHashSetter = UiDefaults.SET_KEY_HASH;
    public static final NodeSetter modifierSetter = UiDefaults.SET_MODIFIER;
    public static final Object defaultAlignment = "TopStart";
}
