// Stand-in for kotlin's error(message) (an IllegalStateException) under a renamed name.
package unnamed;

public final class ErrorReporter {
    public static Void report(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static Void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
