// Stand-in for Compose's MutableVector: items and a count.
package unnamed;

import java.util.Arrays;

public final class ItemVector {
    public Object[] items = new Object[16];
    public int count;

    public Object get(int index) {
        return items[index];
    }

    public void clear() {
        Arrays.fill(items, 0, count, null);
        count = 0;
    }
}
