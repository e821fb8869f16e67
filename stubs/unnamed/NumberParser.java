// Stand-in for kotlin.text's startsWith and endsWith with ignoreCase (StringsKt) under a renamed name.
package unnamed;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** kotlin.text's toIntOrNull: null for a text that is no int. */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** equalsIgnoreCase under another name. */
    public static boolean matches(String text, String other) {
        return equalsIgnoreCase(text, other);
    }

    /** kotlin.text's equals ignoring case; two nulls are equal. */
    public static boolean equalsIgnoreCase(String text, String other) {
        return kotlin.text.StringsKt.equals(text, other, true);
    }
}
