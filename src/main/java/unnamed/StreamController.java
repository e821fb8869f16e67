package unnamed;

import java.util.ArrayList;

/**
 * getLock hands out the single lock object made at construction.
 */
public final class StreamController implements StreamSource {
    public final ArrayList pending;
    public final Object lock;
    public final StreamEngine engine;
    public boolean closed;
    public int counter;

    public StreamController(StreamConfig config, boolean skipFilters) {
        this.engine = new StreamEngine(config, skipFilters);
        this.pending = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }

    /**
     * Reads the engine's current snapshot field on every call.
     */
    @Override
    public final StreamSnapshot getSnapshot() {
        return this.engine.snapshot;
    }
}
