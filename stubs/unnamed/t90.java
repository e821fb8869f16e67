// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon). o0 is kotlinx's isActive of a context.
package unnamed;

import java.util.List;

public final class t90 {
    private static final qq2 j0Icon = new qq2("t90.j0", false, List.of());

    public static qq2 j0() {
        return j0Icon;
    }

    /** materializeModifier. */
    public static UiModifier u0(sc2 composer, gz3 modifier) {
        return ModifierMaterializer.materialize(composer, (UiModifier) modifier);
    }

    /** CardDefaults.cardColors(containerColor). */
    public static ic0 P(long containerColor, sc2 composer) {
        return new ic0(containerColor);
    }

    /** clip. */
    public static UiModifier S(gz3 modifier, bd5 shape) {
        return new UiModifier((UiModifier) modifier, "clip");
    }

    public static boolean o0(t91 context) {
        return kotlinx.coroutines.JobKt.isActive(context);
    }
}
