// Stand-in for kotlin.collections.ArrayDeque<Byte> under a renamed name, its size read as a field.
package unnamed;

import java.util.ArrayDeque;

public final class ByteQueue extends ArrayDeque<Object> {
    public int size;

    @Override
    public void addLast(Object value) {
        super.addLast(value);
        size++;
    }

    @Override
    public Object removeFirst() {
        Object value = super.removeFirst();
        size--;
        return value;
    }
}
