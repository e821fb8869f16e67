// Stand-in for kotlin.text's isBlank and trim under an obfuscated name.
package unnamed;

public final class h56 {
    public static boolean L0(String text) {
        return text.isBlank();
    }

    public static CharSequence k1(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
