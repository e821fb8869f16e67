// Stand-in for Kotlin's compiled string templates (StringBuilder concatenation).
package unnamed;

public final class StringExtensions {
    private StringExtensions() {
    }

    /** prefix followed by value, e.g. "unexpected port: 0". */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** a + b + c + d + e, a data class's toString. */
    public static String concatParts(String a, String b, String c, String d, String e) {
        return concat5(a, b, c, d, e);
    }

    /** a + b + c. */
    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /** a + b + c + d + e. */
    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** format under another name. */
    public static String withPrefix(int value, String prefix) {
        return format(value, prefix);
    }

    /** The three parts in a row, e.g. "PreToolUse" + ":" + "lint". */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** join under another name. */
    public static String concat(String first, String second, String third) {
        return join(first, second, third);
    }

    /** prefix, value and suffix in one string, e.g. "Math(latex=x)". */
    public static String surround(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** A data class's toString: a string field, a label, a boolean field and the next label. */
    public static void appendBooleanField(StringBuilder builder, String value, String label, boolean flag, String next) {
        builder.append(value).append(label).append(flag).append(next);
    }

    /** (hash + Long.hashCode(value)) * multiplier, a data class's long field. */
    public static int hashWithLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** The same hash step under the name TextClassificationResult calls. */
    public static int hashLong(long value, int hash, int multiplier) {
        return hashWithLong(value, hash, multiplier);
    }

    /** A data class's toString start: a, the flag, b, c, d. */
    public static StringBuilder startWith(String a, String b, String c, String d, boolean flag) {
        return new StringBuilder().append(a).append(flag).append(b).append(c).append(d);
    }

    /** The flag, then a, b and c appended. */
    public static void appendFields(StringBuilder builder, boolean flag, String a, String b, String c) {
        builder.append(flag).append(a).append(b).append(c);
    }

    /** A data-class toString's steps: a boolean, a label, a boolean, the next label. */
    public static void appendTwo(StringBuilder builder, boolean a, String label, boolean b, String next) {
        builder.append(a).append(label).append(b).append(next);
    }

    /** A data-class toString's steps: a boolean, a label, a text, the next label. */
    public static void appendThree(StringBuilder builder, boolean a, String label, String b, String next) {
        builder.append(a).append(label).append(b).append(next);
    }

    /** kotlin's parameter checks: each value must be non-null. */
    public static void checkNotEmpty(Object... values) {
        for (Object value : values) {
            java.util.Objects.requireNonNull(value);
        }
    }

    /** prefix followed by value, e.g. "unknown server message type 9". */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /** prefix, value, suffix. */
    public static String surroundNumber(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** A data class's toString: a list field, a label, a string field and the next label. */
    public static void appendListField(StringBuilder builder, java.util.List value, String label, String text, String next) {
        builder.append(value).append(label).append(text).append(next);
    }
}
