// Stand-in for kotlin's error(message) / check failure under a renamed name.
package unnamed;

public final class StateChecks {
    private StateChecks() {
    }

    public static Void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
