package unnamed;

/** The main content once the server is reached. */
public final class AppRoot {
    public static void Content(int changed, ComposeRuntime composer) {
        composer.startReplaceGroup(-1467830517);
        Texts.Text("Hermes", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        composer.endGroup(false);
    }
}
