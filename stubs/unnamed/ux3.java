// Stand-in for Material's ModalBottomSheet (a) and its state (f) under an obfuscated name: the sheet's
// content shown in place while it is in the composition.
package unnamed;

public final class ux3 {
    public static Object f(int skipPartiallyExpanded, int defaults, sc2 composer) {
        return "expanded";
    }

    public static void a(hb2 onDismissRequest, gz3 modifier, Object sheetState, float maxWidth, boolean gesturesEnabled, Object shape,
            long containerColor, long contentColor, long tonalElevation, Object scrimColor, Object dragHandle, Object insets,
            yb2 content, sc2 composer, int changed, int defaults) {
        composer.startReplaceGroup(-9);
        content.e(null, composer, 0);
        composer.endGroup(false);
    }
}
