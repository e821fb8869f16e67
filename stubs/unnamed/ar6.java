// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon).
package unnamed;

import java.util.List;

public final class ar6 {
    private static final qq2 vIcon = new qq2("ar6.v", false, List.of());

    public static qq2 v() {
        return vIcon;
    }
}
