// Stand-in for the engine StreamController builds from its config (its library isn't served here):
// snapshot is its current state, none until it has one.
package unnamed;

public final class StreamEngine {
    public StreamSnapshot snapshot;

    public StreamEngine(StreamConfig config, boolean skipFilters) {
    }
}
