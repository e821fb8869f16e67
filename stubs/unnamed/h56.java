// Stand-in for kotlin.text's isBlank under an obfuscated name.
package unnamed;

public final class h56 {
    public static boolean L0(String text) {
        return text.isBlank();
    }
}
