// Stand-in for Compose Material's FilterChip under an obfuscated name: a clickable node with its
// label, a selected chip's label after a check mark.
package unnamed;

public final class na6 {
    /** FilterChip: a tap hands on to onClick; bit 3 of the defaults mask leaves `enabled` at true. */
    public static void b(boolean selected, hb2 onClick, UiModifier modifier, boolean enabled, xb2 label, Object leadingIcon,
            long containerColor, long labelColor, sc2 composer, int changed, int defaults) {
        j90.a(onClick, modifier, (defaults & 8) != 0 || enabled, null, null, null, null, null, (scope, c, flags) -> {
            if (selected) {
                AppRoot.Text("✓", (ComposeRuntime) c);
            }
            label.n(c, 0);
            return kotlin.Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
