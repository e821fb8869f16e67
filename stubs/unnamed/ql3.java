// Stand-in for Compose-generated helpers under an obfuscated name: e ends a group and gives the
// exhaustive-when failure to throw, s closes a node and adds a Spacer of the given height.
package unnamed;

public final class ql3 {
    public static RuntimeException e(int key, sc2 composer, boolean node) {
        return new kotlin.NoWhenBranchMatchedException();
    }

    public static void s(sc2 composer, boolean node, gz3 modifier, float height, sc2 composer2) {
        composer.q(node);
        yo3.p(composer2, qv5.h(modifier, height));
    }
}
