// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon); t is kotlinx.coroutines' asStateFlow.
package unnamed;

import java.util.List;

public final class j90 {
    /** asStateFlow: a read-only view of the state flow. */
    public static y35 t(p36 flow) {
        return new y35(flow);
    }

    public static qq2 f;
    private static final qq2 NIcon = new qq2("j90.N", false, List.of());
    private static final qq2 OIcon = new qq2("j90.O", false, List.of());

    public static qq2 N() {
        return NIcon;
    }

    public static qq2 O() {
        return OIcon;
    }
}
