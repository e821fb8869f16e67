package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** A server that the app talks to, reached at its endpoint. */
class ApiClient(val endpoint: Endpoint) {
    /** The server's base address, e.g. "https://host:8642/base", without a trailing slash. */
    data class Endpoint(val url: String) : ParsedUrl(url)

    /** The endpoint under the name the settings screen compares. */
    @JvmField
    val key: ParsedUrl = endpoint

    /** The endpoint under the name the settings' Save reads. */
    @JvmField
    val url: ParsedUrl = endpoint

    /** The Retrofit services; each request goes to the server set in the settings at that time. */
    fun api(): HermesApi = hermesApi

    fun service(): ApiService = hermesApi

    /** The config editor's fetches; the config "model" is the server's defaults. */
    suspend fun fetchConfig() = hermesApi.fetchConfigWithRetry().asApiResult()

    suspend fun fetchConfigSchema() = hermesApi.fetchConfigSchemaWithRetry().asApiResult()

    suspend fun fetchConfigModel() = hermesApi.fetchConfigDefaultsWithRetry().asApiResult()

    companion object {
        private val hermesApi by lazy { RemoteApi.create() }

        /** The Retrofit services, as the loaders reach them without a client. */
        fun service(): ApiService = hermesApi

        /** The client for the server that the settings name now. */
        @JvmStatic
        val instance: ApiClient
            get() {
                val settings = SettingsRepository.settings().current()
                val base = ConnectionEffect.baseUrl(settings.endpoint, settings.secure)
                return ApiClient(Endpoint(base?.toString()?.trimEnd('/') ?: ""))
            }

        /** A client for [connection]'s server, sending [token] as a bearer credential and the (name, value) [headers]. */
        @JvmStatic
        fun create(connection: ConnectionInfo, token: String?, headers: List<*>): ApiService {
            val http = JsonDefaults.client.client.newBuilder().addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (token != null) request.header("Authorization", "Bearer $token")
                headers.forEach { (it as? Pair<*, *>)?.let { (name, value) -> request.header(name.toString(), value.toString()) } }
                chain.proceed(request.build())
            }.build()
            return Retrofit.Builder()
                .baseUrl(connection.url.trimEnd('/') + "/")
                .client(http)
                .addConverterFactory(JsonProvider.json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(ApiService::class.java)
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

/** One connection to a server: its id (0 when not live), the server's name and URL, and the agent profile. */
data class ConnectionInfo(val id: Long, val name: String, val url: String, val profile: String?) {
    /** A cache key for this server and profile; [defaultProfile] stands for a missing profile. */
    fun cacheKey(defaultProfile: String): String = "$url#${profile ?: defaultProfile}"
}

/** The user's extra HTTP headers for each server, as (name, value) pairs, by server URL. */
class CustomHeaders(private val byUrl: Map<String, List<Pair<String, String>>>) {
    fun forServer(server: ServerConfig): List<Pair<String, String>> = byUrl[server.url].orEmpty()

    /** Every server's headers, by server URL. */
    fun all(): Map<String, List<Pair<String, String>>> = byUrl

    companion object {
        /** Set once the headers are loaded; null while there are none. */
        @Volatile
        @JvmStatic
        var instance: CustomHeaders? = null

        fun get(): CustomHeaders = instance ?: throw IllegalStateException("Custom headers are not loaded")
    }
}
