/*
 * A snapshot wrapper that forwards identity, read-only status, invalid ids, initialization and
 * modification records to its parent snapshot, or to the global snapshot when the parent is null.
 * It keeps its own read observer, built by merging the given action with the parent's observer,
 * and reports no write observer. When creating a nested snapshot, passContext decides whether the
 * merged observer is handed to the parent or applied as a wrapper afterwards. Disposing it
 * disposes the parent only when cancelDelegate is set.
 */
package unnamed;

public final class DelegatingScope extends SnapshotBase {
    public final SnapshotBase delegate;
    public final boolean passContext;
    public final boolean cancelDelegate;
    public Action context;
    public final long startTime;

    public DelegatingScope(SnapshotBase parent, Action action, boolean passContext, boolean cancelDelegate) {
        super(0L, IdSet.EMPTY);
        this.delegate = parent;
        this.passContext = passContext;
        this.cancelDelegate = cancelDelegate;
        Action parentObserver;
        // A null parent, or a parent without a read observer, falls back to the global snapshot's
        // observer.
        if (parent == null || (parentObserver = parent.readObserver()) == null) {
            parentObserver = ListenerRegistry.globalSnapshot.observer;
        }
        this.context = ListenerRegistry.mergeObservers(action, parentObserver, passContext);
        this.startTime = RetryPolicy.now();
    }

    /**
     * Each forwarding method goes through here, so a null delegate always resolves to the current
     * global snapshot at call time.
     */
    public final SnapshotBase delegateOrDefault() {
        SnapshotBase parent = this.delegate;
        return parent != null ? parent : ListenerRegistry.globalSnapshot;
    }

    @Override
    public final boolean isReadOnly() {
        return delegateOrDefault().isReadOnly();
    }

    @Override
    public final long snapshotId() {
        return delegateOrDefault().snapshotId();
    }

    @Override
    public final Action readObserver() {
        return this.context;
    }

    @Override
    public final IdSet invalidIds() {
        return delegateOrDefault().invalidIds();
    }

    @Override
    public final SnapshotBase takeNested(Action action) {
        Action merged = ListenerRegistry.mergeObservers(action, this.context, true);
        // Without passContext, the parent nests with no observer and the result is wrapped with
        // the merged observer; with it, the parent receives the merged observer directly.
        return !this.passContext ? ListenerRegistry.withObserver(delegateOrDefault().takeNested(null), merged, true) : delegateOrDefault().takeNested(merged);
    }

    @Override
    public final void dispose() {
        // The parent is disposed only when this wrapper was created with cancelDelegate.
        disposed = true;
        if (this.cancelDelegate) {
            SnapshotBase parent = this.delegate;
            if (parent != null) {
                parent.dispose();
            }
        }
    }

    @Override
    public final void notifyInitialized() {
        delegateOrDefault().notifyInitialized();
    }

    @Override
    public final void recordModified(StateHolder2 snapshot) {
        delegateOrDefault().recordModified(snapshot);
    }

    @Override
    public final void nestedActivated() {
        // Errors.unsupported() is expected to throw; the `throw null` only satisfies the
        // compiler's need for the method to end abruptly.
        Errors.unsupported();
        throw null;
    }

    @Override
    public final Action writeObserver() {
        return null;
    }

    @Override
    public final void nestedDeactivated() {
        Errors.unsupported();
        throw null;
    }
}
