// Stand-in for okhttp's toImmutableList under a renamed name: hands on to okhttp's.
package unnamed;

import java.util.List;
import okhttp3.internal._UtilJvmKt;

public final class ListUtil {
    private ListUtil() {
    }

    public static List immutableCopy(List list) {
        return _UtilJvmKt.toImmutableList(list);
    }
}
