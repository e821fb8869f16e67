// Stand-in for kotlin.text's trim, isBlank and contains (StringsKt) under a renamed name.
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** indexOf(char, startIndex) with its defaults. */
    public static int indexOf(CharSequence text, char ch, int start, int defaults) {
        return StringsKt.indexOf(text, ch, start, false);
    }

    /** kotlin.text's split with its defaults (limit 0, case kept). */
    public static java.util.List split(CharSequence text, String[] delimiters, int defaults) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** CharSequence.isEmpty(). */
    public static boolean isEmpty(String text) {
        return text.isEmpty();
    }
}
