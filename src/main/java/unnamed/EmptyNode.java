/*
 * Shared empty Node: find always returns null, and insert returns a new Entry linked back to this
 * node, or this node itself when the value is null.
 */
package unnamed;

public final class EmptyNode extends Node {
    public static final EmptyNode EMPTY = new EmptyNode();

    @Override // unnamed.Node
    public final Object find(Key2 key) {
        return null;
    }

    @Override // unnamed.Node
    public final Node insert(Key2 key, Object obj) {
        return obj != null ? new Entry(key, obj, this) : this;
    }

    @Override
    public final String toString() {
        return "{}";
    }
}
