// Stand-in for Guava's ImmutableList under a renamed name (pr2 is its obfuscated one): its list
// iterator refuses changes, and it copies itself into an array.
package unnamed;

public abstract class ImmutableListBase extends pr2 {
    @Override
    public ListIteratorBase listIterator(int index) {
        return new ListIteratorBase(super.listIterator(index));
    }

    /** Copies the elements into dst from offset on; returns the next free index. */
    public int copyIntoArray(Object[] dst, int offset) {
        for (int i = 0; i < size(); i++) {
            dst[offset + i] = get(i);
        }
        return offset + size();
    }
}
