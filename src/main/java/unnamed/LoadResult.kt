package unnamed

/** The server session under the name the connection screens pass it; PoolSession is the one made. */
interface LoadResult {
    val version: Long
    val profileId: String
    val baseUrl: String
    val profile: String
}
