package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Gives the Retrofit services for the server the app is set to, or for a given connection. */
class ApiClient {
    private val service by lazy { RemoteApi.create() }

    fun api(): HermesApi = service

    fun service(): ApiService = service

    companion object {
        @JvmStatic
        val instance = ApiClient()

        /** A client for [connection]'s server, sending [token] as a bearer credential and the (name, value) [headers]. */
        @JvmStatic
        fun create(connection: ConnectionInfo, token: String?, headers: List<*>): ApiService {
            val http = OkHttpClient.Builder().addInterceptor { chain ->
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

/** One connection to a server: its id (0 when not live), the server's name and URL, and the agent profile. */
data class ConnectionInfo(val id: Long, val name: String, val url: String, val profile: String?) {
    /** A cache key for this server and profile; [defaultProfile] stands for a missing profile. */
    fun cacheKey(defaultProfile: String): String = "$url#${profile ?: defaultProfile}"
}

/** The user's extra HTTP headers for each server, as (name, value) pairs, by server URL. */
class CustomHeaders(private val byUrl: Map<String, List<Pair<String, String>>>) {
    fun forServer(server: ServerConfig): List<Pair<String, String>> = byUrl[server.url].orEmpty()

    companion object {
        /** Set once the headers are loaded; null while there are none. */
        @Volatile
        @JvmStatic
        var instance: CustomHeaders? = null

        fun get(): CustomHeaders = instance ?: throw IllegalStateException("Custom headers are not loaded")
    }
}
