// Stand-in for a persistent map's entry node (Compose's locals map) under a renamed name: one key and value before the rest.
package unnamed;

public final class Entry extends Node {
    public final Key2 key;
    public final Object value;
    public final Node next;

    public Entry(Key2 key, Object value, Node next) {
        this.key = key;
        this.value = value;
        this.next = next;
    }

    @Override
    public Object find(Key2 key) {
        return this.key == key ? value : next.find(key);
    }

    @Override
    public Node insert(Key2 key, Object value) {
        return value != null ? new Entry(key, value, this) : this;
    }
}
