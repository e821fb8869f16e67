// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon); also Compose's
// currentValueOf (P), a composition local's value where a node sits. j is okhttp's call run to its response (on the caller's thread). R is a resume frame's function (ResumeFrameNames.kt).
package unnamed;

import java.util.List;

public final class ya0 {
    public static qq2 a;
    private static final qq2 CIcon = new qq2("ya0.C", false, List.of());

    public static qq2 C() {
        return CIcon;
    }

    public static Object P(tl4 node, n11 local) {
        return node.a(local);
    }

    /** Material's HorizontalDivider: an empty node. */
    public static void d(gz3 modifier, float thickness, long color, sc2 composer, int changed, int defaults) {
        yo3.p(composer, modifier);
    }

    /** InvokeSuspendContinuation's function, whose body is in no file: completes at once. */
    public static Object R(cf3 current, boolean outer, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object j(okhttp3.Call call, kotlin.coroutines.Continuation continuation) throws java.io.IOException {
        return call.execute();
    }
}
