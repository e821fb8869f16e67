package unnamed

import kotlinx.serialization.json.Json

/** The JSON settings that the server's replies are read with. */
object JsonDefaults {
    @JvmField
    val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

    private val client by lazy { va4(ua4(okhttp3.OkHttpClient.Builder())) }

    /** The base HTTP client that the program's other clients are built from (ScreenFactory 13). */
    @JvmStatic
    fun get(): va4 = client
}

/** Sends the signed-in profile's token with each request, as HermesApi's client does. */
class ClientInterceptor : okhttp3.Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val token = runCatching { AuthManager.resolveProfileToken() }.getOrNull()
        val request = chain.request()
        return chain.proceed(if (token.isNullOrBlank()) request else request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
