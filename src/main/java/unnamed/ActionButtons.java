package unnamed;

/** A button's content: its icon and label. */
public final class ActionButtons {
    public static void show(VectorIcon icon, String label, long tint, long textColor, boolean compact, ComposeRuntime composer,
            int changed, int defaults) {
        IconsKt.icon(icon, null, Sizes.size(EmptyModifier.INSTANCE, 18.0F), tint, composer, 0, 0);
        TextComposables.text(label, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                262142);
    }
}
