package unnamed

/**
 * The server session the app works against: the active profile's server address under a profile
 * id and agent profile. version changes when the token is dropped, so a new session is made.
 */
data class PoolSession(
    override val version: Long,
    override val profileId: String,
    override val baseUrl: String,
    override val profile: String,
) : LoadResult(profile), CertificateFingerprint, Session {
    /** The session list's cache key for this server and profile (as ServerConfig.scopedKey gives it). */
    fun entry(key: String): String = "$baseUrl#$profile|$key"

    /** entry under the name the memory screen reads it. */
    override fun get(key: String): String = entry(key)

    /** entry as a preferences key: letters, digits and underscores only. */
    fun pageKey(key: String): String = entry(key).replace(Regex("[^A-Za-z0-9]"), "_")
}
