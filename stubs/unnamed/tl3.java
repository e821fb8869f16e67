// Stand-in for a Compose UI helper under an obfuscated name: a semantics node's key, its id.
package unnamed;

public final class tl3 {
    private tl3() {
    }

    public static Object A(bl5 node) {
        return node.f;
    }
}
