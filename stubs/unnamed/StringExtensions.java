// Stand-in for Kotlin's compiled string templates (StringBuilder concatenation).
package unnamed;

public final class StringExtensions {
    private StringExtensions() {
    }

    /** prefix followed by value, e.g. "unexpected port: 0". */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** format under another name. */
    public static String withPrefix(int value, String prefix) {
        return format(value, prefix);
    }
}
