// Stand-in for a Compose state read by a lambda.
package unnamed;

public interface StateObserver {
    Object read();

    static Object readState(StateObserver observer) {
        return observer.read();
    }
}
