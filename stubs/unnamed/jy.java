// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon).
package unnamed;

import java.util.List;

public final class jy {
    private static final qq2 gIcon = new qq2("jy.g", false, List.of());
    private static final qq2 kIcon = new qq2("jy.k", false, List.of());
    private static final qq2 lIcon = new qq2("jy.l", false, List.of());

    public static qq2 g() {
        return gIcon;
    }

    public static qq2 k() {
        return kIcon;
    }

    public static qq2 l() {
        return lIcon;
    }
}
