// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon); Z is okio's InputStream.source().
package unnamed;

import java.util.List;

public final class xm3 {
    private static final qq2 QIcon = new qq2("xm3.Q", false, List.of());

    /** okio's InputStream.source(). */
    public static mu2 Z(java.io.InputStream stream) {
        return new mu2(okio.Okio.source(stream));
    }

    public static qq2 Q() {
        return QIcon;
    }

    /** kotlin's coerceIn(minimum, maximum) of a comparable value. */
    public static Comparable H(Comparable value, Comparable minimum, Comparable maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
