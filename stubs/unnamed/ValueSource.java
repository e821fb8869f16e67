// Stand-in for a Compose value source whose current value a remembered lambda wraps in a state.
package unnamed;

public abstract class ValueSource {
    public abstract Object current();
}
