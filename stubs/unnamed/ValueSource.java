// Stand-in for a Compose value source whose current value a remembered lambda wraps in a state.
package unnamed;

public abstract class ValueSource {
    public abstract Object current();

    /** Whether what it drives is shown (HubContentBuilder 3). */
    public FlagHolder visible = new FlagHolder(1);
}
