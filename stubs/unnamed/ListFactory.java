// Stand-in for kotlin's listOfNotNull(element) under the name ListFactory: hands on to it.
package unnamed;

import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    public static List listOfNullable(Object element) {
        return kotlin.collections.CollectionsKt.listOfNotNull(element);
    }
}
