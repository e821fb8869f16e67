// Stand-in for kotlin's error(message) (an IllegalStateException) under a renamed name.
package unnamed;

public final class ErrorReporter {
    public static Void report(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static Void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    /** require(...) under another name: hands on to report. */
    public static void failArgument(String message) {
        report(message);
    }

    /** check(...) failure: throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
