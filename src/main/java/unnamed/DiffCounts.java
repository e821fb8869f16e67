package unnamed;

/** A change's added and removed line counts. */
public final class DiffCounts {
    public final int added;
    public final int removed;

    public DiffCounts(int added, int removed) {
        this.added = added;
        this.removed = removed;
    }
}
