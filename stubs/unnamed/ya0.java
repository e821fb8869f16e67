// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon).
package unnamed;

import java.util.List;

public final class ya0 {
    public static qq2 a;
    private static final qq2 CIcon = new qq2("ya0.C", false, List.of());

    public static qq2 C() {
        return CIcon;
    }
}
