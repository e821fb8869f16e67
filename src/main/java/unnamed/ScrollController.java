package unnamed;

/** A string resource read in composition; the memory provider detail route's content. */
public final class ScrollController {
    public static String string(int id, ComposeRuntime composer) {
        return StringResources.get(id, composer);
    }

    /** string under the names the card bodies use; formatted with its arguments. */
    public static String stringRes(int id, ComposeRuntime composer) {
        return string(id, composer);
    }

    public static String formattedStringRes(int id, Object[] args, ComposeRuntime composer) {
        return composer.host.getContext().getString(id, args);
    }

    /** The provider's label and the way back, then its detail (MemoryContent.Detail). */
    public static void memoryProviderDetail(String name, String label, ValueSupplier2 onBack, UiModifier modifier, ComposeRuntime composer,
            int changed) {
        AppRoot.RouteContent(onBack, label != null ? label : name, composer);
        MemoryContent.Detail(name, composer);
    }
}
