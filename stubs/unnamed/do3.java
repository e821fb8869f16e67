// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon).
package unnamed;

import java.util.List;

public final class do3 {
    private static final qq2 HIcon = new qq2("do3.H", false, List.of());

    public static qq2 H() {
        return HIcon;
    }
}
