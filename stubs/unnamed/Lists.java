// Stand-in for kotlin.collections' listOf(vararg) under a renamed name.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List<Object> listOf(Object[] items) {
        return Arrays.asList(items);
    }
}
