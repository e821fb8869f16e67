// Stand-in for Compose's SnapshotStateList: a list whose reads a composition notes and whose
// writes run the composition again.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class b06 extends AbstractList<Object> {
    private final List<Object> items = new ArrayList<>();
    private final StateHolder version = new StateHolder(0);

    private void changed() {
        version.setValue((Integer) version.getValue() + 1);
    }

    @Override
    public Object get(int index) {
        version.getValue();
        return items.get(index);
    }

    @Override
    public int size() {
        version.getValue();
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
        changed();
    }

    @Override
    public Object remove(int index) {
        Object removed = items.remove(index);
        changed();
        return removed;
    }
}
