// Stand-in for Compose's UriHandler.openUri call under a renamed name.
package unnamed;

public final class Invalidator {
    private Invalidator() {
    }

    public static void E(zg6 uriHandler, String uri) {
        uriHandler.a(uri);
    }
}
