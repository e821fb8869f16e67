// Stand-in for coil's RealMemoryCache: a strong cache with a weak one behind it.
package unnamed;

public final class TwoLevelMemoryCache {
    public final MemoryCacheState strongCache;
    public final BackupCache weakCache;

    public TwoLevelMemoryCache(MemoryCacheState strongCache, BackupCache weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }
}
