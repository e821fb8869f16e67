// Stand-in for coil's strong memory cache: its size bound, its LRU map and its weak backup.
package unnamed;

public final class MemoryCacheState {
    public long maxSize;
    public BackupCache backupCache;
    public BoundedLruMap lruCache;
}
