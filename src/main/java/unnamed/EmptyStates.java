package unnamed;

/** What a list shows when it is empty: a title, a description and, with a label, one action. */
public final class EmptyStates {
    public static void emptyState(String title, String description, VectorIcon icon, String actionLabel, ValueSupplier2 onAction,
            UiModifier modifier, ComposeRuntime composer, int changed, int defaults) {
        TextComposables.text(title, null, 0L, 0L, null, FontWeights.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 262142);
        TextComposables.text(description, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                262142);
        if (actionLabel != null && onAction != null) {
            AutomationScreens.button(actionLabel, onAction, composer);
        }
    }
}
