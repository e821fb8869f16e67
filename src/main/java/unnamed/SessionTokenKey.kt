package unnamed

import kotlinx.coroutines.CompletableDeferred
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * What a session token is fetched for: the server, the profile and the token stored when the
 * fetch began. (SessionTokenResolver's SessionKey; SessionKey itself names a TLS origin.)
 */
data class SessionTokenKey(val baseUrl: String, val profile: String?, val token: String?)

/** A token fetch under way for [key]; those who join it wait for [result]. */
class PendingSession(val key: SessionTokenKey) {
    val result = CompletableDeferred<String?>()
}

/** Reads the session token from the page at a server's address. */
class SessionHttpClient(private val client: OkHttpClient) {
    fun loadSessionToken(url: String): String? {
        val call = client.newCall(Request.Builder().url(url).build())
        return call.execute().use { response ->
            if (response.isSuccessful) SessionTokenResolver.readSessionToken(response, call.timeout()) else null
        }
    }
}

fun defaultHttpClient(): SessionHttpClient = SessionHttpClient(OkHttpClient())
