package unnamed;

/** The toolset detail route's content. */
public final class Node {
    /** The toolset's name and label, and the way back. */
    public static void toolsetDetail(String name, String label, ValueSupplier2 onBack, UiModifier modifier, ComposeRuntime composer,
            int changed) {
        AppRoot.RouteContent(onBack, label, composer, name);
    }
}
