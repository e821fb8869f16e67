// Stand-in for Compose's Dialog under a renamed name: its content, and a way to dismiss it.
package unnamed;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static void show(DialogHost host, DialogContent content, ValueSupplier2 onDismiss, sc2 composer, int changed) {
        content.n(composer, 0);
        AutomationScreens.button("Dismiss", onDismiss, composer);
    }
}
