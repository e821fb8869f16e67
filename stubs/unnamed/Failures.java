// Stand-in for kotlin's require/TODO failures: each throws.
package unnamed;

public final class Failures {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A search that ran out: NoSuchElementException, as kotlin's first { } throws. */
    public static void fail(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
