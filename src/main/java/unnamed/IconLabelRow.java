package unnamed;

/** A row of an icon and its label. */
public final class IconLabelRow {
    public static void show(VectorIcon icon, String label, long iconColor, long textColor, boolean emphasized, ComposeRuntime composer,
            int changed, int defaults) {
        Texts.Text(label, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
    }
}
