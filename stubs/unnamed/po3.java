// Stand-in for a match's group values (a List) under an obfuscated name.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class po3 extends AbstractList<String> {
    private final List<String> values;

    public po3(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
