// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon); Q is kotlinx's isActive. C is coroutineScope.
package unnamed;

import java.util.List;

public final class cb0 {
    public static qq2 m;
    private static final qq2 HIcon = new qq2("cb0.H", false, List.of());

    public static qq2 H() {
        return HIcon;
    }

    /** kotlinx.coroutines' CoroutineScope.isActive. */
    public static boolean Q(kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.CoroutineScopeKt.isActive(scope);
    }

    public static Object C(kotlin.coroutines.Continuation continuation, Object block) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope((kotlin.jvm.functions.Function2) block, continuation);
    }
}
