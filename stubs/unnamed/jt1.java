// Stand-in for a Compose alignment lambda under an obfuscated name (the spaced arrangement's alignment);
// also kotlin's error() (h) and kotlinx.serialization's unknown-index failure (g).
package unnamed;

public final class jt1 {
    public final int kind;

    public jt1(int kind) {
        this.kind = kind;
    }

    /** kotlinx.serialization's unknown element index: throws its UnknownFieldException. */
    public static void g(int index) {
        throw new kotlinx.serialization.UnknownFieldException(index);
    }

    /** kotlin's error(message): throws IllegalStateException. */
    public static Void h(String message) {
        throw new IllegalStateException(message);
    }
}
