package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    /** The listener that ignores every event. */
    public static final TransformDispatcher DEFAULT = new TransformDispatcher(25);

    /**
     * A copy-on-write list, so iterating listeners sees a snapshot and is not affected by adds or
     * removes during the loop.
     */
    public final CopyOnWriteArrayList listeners;

    public ListenerRegistry(int variant) {
        switch (variant) {
            case 1:
                listeners = new CopyOnWriteArrayList<>();
                new HashMap<>();
                return;
            default:
                listeners = new CopyOnWriteArrayList<>();
                return;
        }
    }
    /** Compose's global snapshot, under the name a snapshot forwarding to no parent reads it by. */
    public static final GlobalSnapshot globalSnapshot = new GlobalSnapshot();

    /**
     * Both read observers as one (each is called with the state read); with merge false, or where
     * one is missing or both are the same, the one that is given.
     */
    public static Action mergeObservers(Action observer, Action parentObserver, boolean merge) {
        Action parent = merge ? parentObserver : null;
        if (observer == null || parent == null || observer == parent) {
            return observer != null ? observer : parent;
        }
        return new Action() {
            @Override
            public Object invoke() {
                return invoke(null);
            }

            @Override
            public Object invoke(Object state) {
                observer.invoke(state);
                parent.invoke(state);
                return kotlin.Unit.INSTANCE;
            }
        };
    }

    /** A snapshot that forwards to the given one (the global one if none) with its own read observer. */
    public static SnapshotBase withObserver(SnapshotBase snapshot, Action observer, boolean ownsSnapshot) {
        return new DelegatingScope(snapshot, observer, false, ownsSnapshot);
    }
}
