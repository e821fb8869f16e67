// Stand-in for Compose's Alignment and ComposeUiNode setters under an obfuscated name: B Start, y Top,
// z CenterVertically; W the modifier, X the composition locals, Y the measure policy, Z the key hash.
package unnamed;

public final class r80 {
    public static final HorizontalAlignment B = new HorizontalAlignment();
    public static final p10 y = new p10();
    public static final p10 z = new p10();
    public static final xy0 W = new xy0(UiDefaults.SET_MODIFIER);
    public static final xy0 X = new xy0(UiDefaults.SET_LOCAL_MAP);
    public static final xy0 Y = new xy0(UiDefaults.SET_MEASURE_POLICY);
    public static final xy0 Z = new xy0(UiDefaults.SET_KEY_HASH);

    /** Alignment.TopStart. */
    public static final Object t = "topStart";
}
