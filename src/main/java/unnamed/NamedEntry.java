package unnamed;

/** An enum-like entry: its name and its place. */
public abstract class NamedEntry {
    public final String name;
    public final int ordinal;

    public NamedEntry(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }
}
