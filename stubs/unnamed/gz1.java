// Stand-in for kotlin's error(message) under an obfuscated name: throws IllegalStateException.
package unnamed;

public final class gz1 {
    public static void k(String message) {
        throw new IllegalStateException(message);
    }
}
