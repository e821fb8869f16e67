// Stand-in for a file cache's registry of the files in use (its library isn't named here): the
// absolute paths, changed only while LOCK is held.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class FileCache {
    public static final Object LOCK = new Object();
    public static final Set<String> ACTIVE_PATHS = new HashSet<>();

    private FileCache() {
    }
}
