// Stand-in for kotlin's require() (a failed requirement throws IllegalArgumentException) and an unsupported operation.
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void fail(String message, Object first, String middle, Object second) {
        throw new IllegalArgumentException(message + first + middle + second);
    }

    /** kotlin's error(): an IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** An operation that this kind of object does not support. */
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
