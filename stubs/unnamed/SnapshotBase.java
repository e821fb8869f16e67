// Stand-in for Compose's Snapshot (the abstract one, as DelegatingScope extends it) under a renamed
// name: its id, the ids it sees as invalid, whether it is disposed, and what each snapshot answers.
package unnamed;

public abstract class SnapshotBase {
    public final long id;
    public final IdSet invalid;
    public boolean disposed;

    public SnapshotBase(long id, IdSet invalid) {
        this.id = id;
        this.invalid = invalid;
    }

    public abstract boolean isReadOnly();

    public abstract long snapshotId();

    public abstract Action readObserver();

    public abstract IdSet invalidIds();

    public abstract SnapshotBase takeNested(Action readObserver);

    public abstract void dispose();

    public abstract void notifyInitialized();

    public abstract void recordModified(StateHolder2 state);

    public abstract void nestedActivated();

    public abstract Action writeObserver();

    public abstract void nestedDeactivated();
}
