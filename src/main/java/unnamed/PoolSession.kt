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
) : LoadResult, CertificateFingerprint
