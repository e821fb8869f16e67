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
}
