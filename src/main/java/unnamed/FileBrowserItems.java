package unnamed;

/** A row of the file browser: its icon and name (tapping them runs the action), then its detail. */
public final class FileBrowserItems {
    public static void fileItem(UiModifier modifier, VectorIcon icon, String name, String detail, boolean selected,
            ValueSupplier2 onClick, Object onLongClick, ComposeRuntime composer, int changed, int defaults) {
        Buttons.Button(Action.of(onClick), modifier, true, null, null, null, null, null, (scope, c, flags) -> {
            IconsKt.icon(icon, null, null, 0L, (ComposeRuntime) c, 0, 0);
            TextComposables.text(name, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, (ComposeRuntime) c, 0,
                    0, 262142);
            return UnitValue.INSTANCE;
        }, composer, 0, 4);
        if (detail != null) {
            TextComposables.text(detail, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
    }
}
