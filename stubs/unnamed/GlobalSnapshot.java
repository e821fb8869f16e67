// Stand-in for Compose's global snapshot (ListenerRegistry.globalSnapshot). The Compose stand-in
// writes its states in place and notes their reads in the composer, so this snapshot has no read
// observer, records nothing and is never disposed; a nested snapshot forwards to it.
package unnamed;

public final class GlobalSnapshot extends SnapshotBase {
    /** The read observer: none, the composer notes reads itself. */
    public Action observer;
    private int nested;

    public GlobalSnapshot() {
        super(0L, IdSet.EMPTY);
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public long snapshotId() {
        return id;
    }

    @Override
    public Action readObserver() {
        return observer;
    }

    @Override
    public IdSet invalidIds() {
        return invalid;
    }

    @Override
    public SnapshotBase takeNested(Action readObserver) {
        return ListenerRegistry.withObserver(null, readObserver, false);
    }

    @Override
    public void dispose() {
    }

    @Override
    public void notifyInitialized() {
    }

    @Override
    public void recordModified(StateHolder2 state) {
    }

    @Override
    public void nestedActivated() {
        nested++;
    }

    @Override
    public Action writeObserver() {
        return null;
    }

    @Override
    public void nestedDeactivated() {
        nested--;
    }
}
