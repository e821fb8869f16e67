package unnamed

import com.brilevik.hermesdroid.data.ws.toAny
import com.brilevik.hermesdroid.data.ws.toJsonElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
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

    /**
     * A plugins request of SessionApiClient, made on [context]: a profile's plugins listed, one
     * removed, or one's settings saved for a profile. The answer's JSON; a refusal throws the server's error.
     */
    suspend fun request(context: CoroutineContext, request: ApiRequest): JsonElement = withContext(context) {
        val api = HermesApi.service
        val response = when (request.action) {
            "list" -> api.listAgentPlugins(request.profile)
            "remove" -> api.removeAgentPlugin(request.id.orEmpty())
            "settings" -> api.updatePluginSettings(request.name.orEmpty(), request.settings ?: JsonObject(emptyMap()), request.profile)
            else -> error("Unknown request: ${request.action}")
        }
        response.body() ?: throw httpError(response.code(), response.errorBody()?.string())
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

/**
 * A request of SessionApiClient: its action ("list", "remove" or "settings"), the profile, the
 * plugin's name, the id removed and the settings sent; [mask] is the defaults' mask of the compiled call.
 */
class ApiRequest(val action: String, val profile: String?, val name: String?, val id: String?, val settings: JsonObject?, mask: Int)
