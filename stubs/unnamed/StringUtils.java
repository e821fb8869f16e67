// Stand-in for kotlin.text's trim, isBlank and contains (StringsKt) under a renamed name.
package unnamed;

import kotlin.text.StringsKt;

public class StringUtils {
    protected StringUtils() {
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

    /** kotlin's trimEnd(char). */
    public static String stripSlash(String text, char ch) {
        return StringsKt.trimEnd(text, new char[]{ch});
    }

    /** kotlin's indexOf(string, startIndex, ignoreCase); mask is the defaults' mask of the compiled call. */
    public static int indexOf(String text, String other, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, start, ignoreCase);
    }

    /** kotlin's replaceRange. */
    public static CharSequence replaceRange(String text, int start, int end, String replacement) {
        return StringsKt.replaceRange(text, start, end, replacement);
    }
}
