// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon); H, whether a text
// holds a span of a class.
package unnamed;

import java.util.List;

public final class am3 {
    private static final qq2 FIcon = new qq2("am3.F", false, List.of());

    public static qq2 F() {
        return FIcon;
    }

    /** rememberSaveable: the value made by init, made again when the inputs change. */
    public static Object O(Object[] inputs, hb2 init, sc2 composer, int changed) {
        boolean inputsChanged = composer.changed(java.util.Arrays.asList(inputs));
        Object value = composer.Q();
        if (inputsChanged || value == vz0.a) {
            value = init.a();
            composer.n0(value);
        }
        return value;
    }

    /** Whether the text holds a span of the given class. */
    public static boolean H(android.text.Spanned text, Class<?> type) {
        return text.nextSpanTransition(-1, text.length(), type) != text.length();
    }
}
