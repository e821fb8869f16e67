/*
 * Read-only collection backed by two arrays. elements keeps the items in order for copying,
 * iteration and asList, and table is an open-addressed hash table that only contains searches. The
 * hash code, the index mask for table and the size are supplied by the creator and returned as
 * given, so they must match the arrays. EMPTY uses one zero-length array for both roles.
 */
package unnamed;

public final class ImmutableObjectList extends ImmutableElements {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient int mask;
    public final transient int size;
    public final transient Object[] table;

    public ImmutableObjectList(int hashCodeValue, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        Object[] source = this.elements;
        int count = this.size;
        System.arraycopy(source, 0, dst, offset, count);
        return offset + count;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    // Linear probing over the hash table until an empty slot is hit.
    @Override
    public final boolean contains(Object o) {
        // Null is never found, and an empty table, as in EMPTY, answers false without hashing.
        if (o != null) {
            Object[] table = this.table;
            if (table.length != 0) {
                int index = ChannelOps.spreadHash(o);
                while (true) {
                    int mask = this.mask;
                    // index & mask wraps the probe, so with mask 7 a start of 6 checks slots 6, 7,
                    // 0, 1; for a missing element the loop stops only at a null slot, so the table
                    // must keep at least one.
                    Object candidate = table[index & mask];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(o)) {
                        return true;
                    }
                    index++;
                }
            }
        }
        return false;
    }

    @Override
    public final int length() {
        return this.size;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final ReadOnlyIterator elementIterator() {
        return cachedList().listIterator(0);
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final ImmutableElementList asList() {
        // Builds the list straight from elements and size.
        return ImmutableElementList.ofArray(this.elements, this.size);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
