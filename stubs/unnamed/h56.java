// Stand-in for kotlin.text's isBlank, trim, split and substringAfterLast under an obfuscated name.
package unnamed;

public final class h56 {
    public static boolean L0(String text) {
        return text.isBlank();
    }

    public static CharSequence k1(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** split(delimiters), its ignoreCase and limit left to their defaults (false, 0). */
    public static java.util.List Z0(CharSequence text, String[] delimiters, int defaults) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** contains(other, ignoreCase). */
    public static boolean x0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** isBlank under its own name. */
    public static boolean isBlank(String text) {
        return text.isBlank();
    }

    /** substringAfterLast(delimiter): the whole text when the delimiter isn't in it. */
    public static String substringAfterLast(String text, char delimiter) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, text);
    }
}
