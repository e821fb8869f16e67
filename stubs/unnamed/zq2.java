// Stand-in for Compose's ImeAction.toString under an obfuscated name: the value as a number.
package unnamed;

public final class zq2 {
    public static String a(int value) {
        return "ImeAction(" + value + ')';
    }
}
