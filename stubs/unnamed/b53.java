// Stand-in for Compose's KeyboardType.toString under an obfuscated name: the value as a number.
package unnamed;

public final class b53 {
    public static String a(int value) {
        return "KeyboardType(" + value + ')';
    }
}
