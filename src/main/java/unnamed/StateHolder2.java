/*
 * Exposes a readable, writable w36 state, and merge defaults to null.
 */
package unnamed;

public interface StateHolder2 {
    default w36 merge(w36 first, w36 second, w36 third) {
        return null;
    }

    w36 getState();

    void setState(w36 state);
}
