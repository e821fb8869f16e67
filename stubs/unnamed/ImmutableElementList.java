// Stand-in for Guava's ImmutableList as its sets' list view, under a renamed name: the first n
// elements of an array, read-only.
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ImmutableElementList extends ImmutableListBase {
    private final List<Object> items;

    private ImmutableElementList(List<Object> items) {
        this.items = items;
    }

    public static ImmutableElementList ofArray(Object[] elements, int length) {
        return new ImmutableElementList(Arrays.asList(Arrays.copyOf(elements, length)));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public ReadOnlyIterator listIterator(int index) {
        return new ReadOnlyIterator(items.listIterator(index));
    }
}
