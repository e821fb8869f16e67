// Stand-in for kotlin.collections.EmptyList under an obfuscated name: the empty list, m its instance.
package unnamed;

import java.util.AbstractList;

public final class xv1 extends AbstractList<Object> {
    public static final xv1 m = new xv1();

    private xv1() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
