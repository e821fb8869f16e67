// Stand-in for coil's CachePolicy.
package unnamed;

public enum CachingPolicy {
    ENABLED,
    READ_ONLY,
    WRITE_ONLY,
    DISABLED
}
