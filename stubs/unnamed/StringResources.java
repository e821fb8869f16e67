// Stand-in for Compose's stringResource.
package unnamed;

public final class StringResources {
    public static String get(int id, ComposeRuntime composer) {
        return composer.host.getContext().getString(id);
    }

    /** stringResource under its own name, with the composer as ComposeContext. */
    public static String stringResource(int id, ComposeContext composer) {
        return get(id, (ComposeRuntime) composer);
    }
}
