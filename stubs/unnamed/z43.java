// Stand-in for Compose's KeyboardCapitalization.toString under an obfuscated name: the value as a number.
package unnamed;

public final class z43 {
    public static String a(int value) {
        return "KeyboardCapitalization(" + value + ')';
    }
}
