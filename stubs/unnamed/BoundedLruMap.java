// Stand-in for coil's LruCache: entries in access order, bounded by size.
package unnamed;

import java.util.LinkedHashMap;

public final class BoundedLruMap {
    public MemoryCacheState owner;
    public LinkedHashMap entries;
    public long maxSize;
}
