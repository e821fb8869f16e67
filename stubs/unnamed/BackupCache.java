// Stand-in for coil's weak memory cache, the second level behind the strong LRU cache.
package unnamed;

public final class BackupCache {
}
