package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** A server that the app talks to, reached at its endpoint. */
class ApiClient(val endpoint: Endpoint) {
    /** The server's base address, e.g. "https://host:8642/base", without a trailing slash. */
    data class Endpoint(val url: String)

    /** The Retrofit services; each request goes to the server set in the settings at that time. */
    fun api(): HermesApi = hermesApi

    companion object {
        private val hermesApi by lazy { RemoteApi.create() }

        /** The client for the server that the settings name now. */
        @JvmStatic
        val instance: ApiClient
            get() {
                val settings = SettingsRepository.settings().current()
                val base = ConnectionEffect.baseUrl(settings.endpoint, settings.secure)
                return ApiClient(Endpoint(base?.toString()?.trimEnd('/') ?: ""))
            }
    }
}

/**
 * Parses a server address as typed, with or without its scheme (https when none is given), e.g.
 * "host:8642/base/" gives "https://host:8642/base". Throws IllegalArgumentException when it is no
 * address.
 */
fun parseApiClient(text: String): ApiClient {
    val trimmed = text.trim()
    val withScheme = if ("://" in trimmed) trimmed else "https://$trimmed"
    val url = withScheme.toHttpUrlOrNull() ?: throw IllegalArgumentException("Not a server address: $text")
    return ApiClient(ApiClient.Endpoint(url.toString().trimEnd('/')))
}
