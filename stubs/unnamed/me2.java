// Stand-in for an iterator over a kotlin Sequence under an obfuscated name.
package unnamed;

import java.util.Iterator;

public final class me2 implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public me2(y22 sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
