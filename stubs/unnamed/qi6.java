// Stand-in for Compose's TextStyle under an obfuscated name; TextAppearance holds it.
package unnamed;

public class qi6 extends TextAppearance {

    /** TextStyle.Default. */
    public static final qi6 d = new qi6();

    /** TextStyle.copy with its defaults flagged: text here has no style, so a new plain one. */
    public static qi6 a(qi6 style, long color, long fontSize, Object fontWeight, Object fontStyle, Object fontFamily, long letterSpacing,
            Object decoration, int textAlign, int textDirection, long lineHeight, kh3 lineHeightStyle, int flags) {
        return new qi6();
    }
}
