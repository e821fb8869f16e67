// Stand-in for a Compose UI helper under an obfuscated name: a semantics node's key, its id.
package unnamed;

public final class tl3 {
    private tl3() {
    }

    public static Object A(bl5 node) {
        return node.f;
    }

    /** stringResource. */
    public static String O(int id, sc2 composer) {
        return StringResources.get(id, composer);
    }

    /** stringResource with format arguments. */
    public static String P(int id, Object[] args, sc2 composer) {
        return composer.host.getContext().getString(id, args);
    }
}
