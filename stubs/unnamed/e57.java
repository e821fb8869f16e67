// Stand-in for okhttp's closeQuietly under an obfuscated name.
package unnamed;

import java.io.Closeable;

public final class e57 {
    private e57() {
    }

    /** Closes, ignoring a checked failure; a RuntimeException still propagates. */
    public static void b(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
