// Stand-in for Compose's stringResource.
package unnamed;

public final class StringResources {
    public static String get(int id, ComposeRuntime composer) {
        return composer.host.getContext().getString(id);
    }
}
