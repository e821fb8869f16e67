// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon); also kotlin's
// intercepted() (L).
package unnamed;

import java.util.List;

public final class xd0 {
    private static final qq2 HIcon = new qq2("xd0.H", false, List.of());

    public static qq2 H() {
        return HIcon;
    }

    /** kotlin's intercepted(): the continuation as its dispatcher wraps it. */
    public static kotlin.coroutines.Continuation L(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
