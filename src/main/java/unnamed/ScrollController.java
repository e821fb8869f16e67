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

    /** stringResource(id). */
    public static String stringOf(int id, sc2 composer) {
        return composer.host.getContext().getString(id);
    }

    /** stringResource(id, args). */
    public static String stringOf(int id, Object[] args, sc2 composer) {
        return composer.host.getContext().getString(id, args);
    }

    /** A session's live state beside its text: working or waiting for an answer. */
    public static void render(com.brilevik.hermesdroid.data.model.SessionLiveStatus status, String text, UiModifier modifier, sc2 composer, int changed) {
        AppRoot.Text(text + (status == com.brilevik.hermesdroid.data.model.SessionLiveStatus.WORKING ? " (working)" : " (waiting)"), composer);
    }

    /** A status row: its label, tapped through onClick. */
    public static void renderStatus(Status1 status, ValueSupplier2 onClick, UiModifier modifier, sc2 composer, int changed) {
        Buttons.Button(Action.of(() -> onClick.invoke()), modifier, true, null, null, null, null, null, (scope, c, flags) -> {
            AppRoot.Text(status.label, (ComposeRuntime) c);
            return kotlin.Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
