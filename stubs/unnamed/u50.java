// Stand-in for kotlinx.coroutines' MutableStateFlow(value) factory under an obfuscated name, and the
// profile version keys that AssetFileLoader picks by SDK.
package unnamed;

public final class u50 {
    /** androidx.profileinstaller's profile versions: S and later, P to R, O MR1, O. */
    public static final byte[] l1 = {48, 49, 53, 0};
    public static final byte[] m1 = {48, 49, 48, 0};
    public static final byte[] n1 = {48, 48, 57, 0};
    public static final byte[] o1 = {48, 48, 53, 0};

    private u50() {
    }

    public static p36 d(Object value) {
        return new p36(value);
    }

    /** The cron job card's action buttons' contents (ComposableSingletons): their words. */
    public static final xb2 q = label("Run now");
    public static final xb2 r = label("Pause");
    public static final xb2 s = label("Resume");
    public static final xb2 t = label("Edit");
    public static final xb2 u = label("Delete");

    private static xb2 label(String word) {
        return (composer, changed) -> {
            AppRoot.Text(word, (ComposeRuntime) composer);
            return kotlin.Unit.INSTANCE;
        };
    }

    /** border(width, color, shape). */
    public static UiModifier h(gz3 modifier, float width, long color, bd5 shape) {
        return new UiModifier((UiModifier) modifier, "border");
    }

    /** Material's AlertDialog: its title, text, then its dismiss and confirm buttons, shown in place. */
    public static void b(hb2 onDismissRequest, Object confirmButton, gz3 modifier, Object dismissButton, Object icon, Object title,
            Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor, float elevation,
            Object properties, sc2 composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-7);
        ComposeGroups.content(title, composer);
        ComposeGroups.content(text, composer);
        ComposeGroups.content(dismissButton, composer);
        ComposeGroups.content(confirmButton, composer);
        composer.endGroup(false);
    }
}
