package unnamed

import kotlinx.serialization.json.Json

/** The JSON settings that the server's replies are read with. */
object JsonDefaults {
    @JvmField
    val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

    /** The pool that the app's clients share (ServiceFactory 0). */
    @JvmField
    val connectionPool = okhttp3.ConnectionPool()

    /**
     * The app's shared HTTP client (ServiceFactory 0: the app's TLS, timeouts and pool), that the
     * program's other clients are built from (ScreenFactory 13, ServiceFactory 1 and 2).
     */
    @JvmStatic
    val client: va4 by lazy { ServiceFactory(0).a() as va4 }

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
