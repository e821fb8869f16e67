// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon).
package unnamed;

import java.util.List;

public final class ub0 {
    public static qq2 f;
    private static final qq2 zIcon = new qq2("ub0.z", false, List.of());

    public static qq2 z() {
        return zIcon;
    }

    /** rememberComposableLambda: the lambda itself (a composition here re-runs whole). */
    public static <T> T F(int key, T block, sc2 composer) {
        return block;
    }
}
