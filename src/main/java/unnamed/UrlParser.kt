package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A server address as parsed: value is the base address without a trailing slash. ApiClient.Endpoint is the one made. */
open class ParsedUrl(@JvmField val value: String) {
    /** The base address with its trailing slash, as the settings' Save stores it. */
    @JvmField
    val base: String = "$value/"
}

/** parseApiClient under the name the settings screen calls. */
object UrlParser {
    @JvmStatic
    fun parse(text: String): ApiClient = parseApiClient(text)
}

/** The agent profile that the connection screens read as activeProfileId. */
class ProfileStore(@JvmField val activeProfileId: StateFlow<String?>) {
    /** The same profile, under the name the approval receiver reads. */
    val activeProfile: StateFlow<String?> get() = activeProfileId
}

/** A saved profile's address as the app reaches it. */
object ProfileExtensions {
    /** The profile's own address, parsed; a profile without one reaches the current server ([currentServer]). */
    @JvmStatic
    fun effectiveEndpoint(profile: ApiConfig, currentServer: String): String {
        val url = profile.url.ifBlank { currentServer }
        return runCatching { parseApiClient(url).endpoint.url }.getOrDefault(url)
    }
}
