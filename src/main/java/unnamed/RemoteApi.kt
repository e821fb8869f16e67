package unnamed

import com.brilevik.hermesdroid.data.ws.toAny
import com.brilevik.hermesdroid.data.ws.toJsonElement
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.IOException

/** HermesApi's client, the app's shared one (ServiceFactory 0) sending each request to the server set in the settings at that time. */
object RemoteApi {
    private val placeholder = "http://localhost/".toHttpUrl()
    private val json = JsonProvider.json

    @JvmStatic
    fun create(): ApiService {
        // Built at the first request: the shared client needs the trust policy that the application installs.
        val http by lazy {
            JsonDefaults.client.client.newBuilder().addInterceptor { chain ->
                val request = chain.request()
                val base = baseUrl() ?: throw IOException("No server is set")
                val url = base.newBuilder()
                    .encodedPath(base.encodedPath + request.url.encodedPath.removePrefix(placeholder.encodedPath))
                    .encodedQuery(request.url.encodedQuery)
                    .build()
                val token = runCatching { AuthManager.resolveProfileToken() }.getOrNull()
                chain.proceed(request.newBuilder().url(url).apply { if (!token.isNullOrBlank()) header("Authorization", "Bearer $token") }.build())
            }.build()
        }
        return Retrofit.Builder()
            .baseUrl(placeholder)
            .callFactory { request -> http.newCall(request) }
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ApiService::class.java)
    }

    private fun baseUrl(): HttpUrl? {
        val settings = SettingsRepository.settings().current()
        return ConnectionEffect.baseUrl(settings.endpoint, settings.secure)
    }

    /** Sends [request]'s fields as the params of socket method [method]; the reply's result comes back as JSON. */
    suspend inline fun <reified T> send(method: String, request: T): JsonElement {
        @Suppress("UNCHECKED_CAST")
        val params = JsonDefaults.json.encodeToJsonElement(request).toAny() as Map<String, Any?>
        return Connections.client.call(method, params, 30_000L).await().toJsonElement()
    }

    /** The server and profile that notifications and ids belong to. */
    @JvmStatic
    fun scopeId(): String = "${baseUrl() ?: ""}#${SettingsRepository.settings().current().profile}"
}

/**
 * The server's id for the newest assistant message of a session, or null when the server or
 * profile is no longer the one of the scope given.
 */
class MessageIdFetch {
    suspend operator fun invoke(scopeId: String, sessionId: String, completionId: String?, api: HermesApi): Int? {
        if (scopeId != RemoteApi.scopeId()) return null
        val response = api.getSessionMessages(sessionId, 20, 0, "desc", null, null)
        if (!response.isSuccessful) return null
        return response.body()?.messages?.firstOrNull { it.role == "assistant" }?.id?.toInt()
    }
}
