package unnamed;

/** A release's card: its name and the address it is linked from. */
public final class ReleaseCards {
    private ReleaseCards() {
    }

    public static void releaseCard(ReleaseEntry release, String baseUrl, ValueSupplier2 onTokenChange, ValueSupplier2 onUrlChange,
            SuspendFunction2 onTestConnection, ValueSupplier2 onLinkRelease, UiModifier modifier, ComposeRuntime composer, int changed) {
        AppRoot.Text(release.name, composer);
        AppRoot.Text(release.url != null ? release.url : baseUrl, composer);
    }
}
