package unnamed

/**
 * The server session under the name the connection screens pass it; PoolSession is the one made.
 * key is its agent profile, as the memory screen keys its loads; get gives its cache key.
 */
abstract class LoadResult(@JvmField val key: String) {
    abstract val version: Long
    abstract val profileId: String
    abstract val baseUrl: String
    abstract val profile: String

    abstract fun get(key: String): String
}
