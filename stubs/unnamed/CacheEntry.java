// Stand-in for kotlin.Pair under the name CacheEntry.
package unnamed;

public final class CacheEntry {
    public final Object app;
    public final Object sockets;

    public CacheEntry(Object app, Object sockets) {
        this.app = app;
        this.sockets = sockets;
    }
}
