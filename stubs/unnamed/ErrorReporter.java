// Stand-in for Kotlin's require(...) failure (kotlin.PreconditionsKt): throws with the message.
package unnamed;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
