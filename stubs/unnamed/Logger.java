// Stand-in for Kotlin's check() failure: throws IllegalStateException with the message.
package unnamed;

public final class Logger {
    private Logger() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A when that matched no branch. */
    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** The exhaustive-when failure. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
