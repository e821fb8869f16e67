package unnamed

import com.brilevik.hermesdroid.data.ws.WsClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/** Connects the app's WebSocket to a server with a profile's stored token. */
class ConnectionService(private val client: WsClient) {
    /** Connects to [url] with [token] (the profile's stored one by default); null once the socket is open, else why not (it gives up after 15 seconds). */
    suspend fun connect(url: String, profileId: String?, token: String? = runCatching { AuthManager.getProfileToken(profileId ?: "default") }.getOrNull()): String? {
        val address = runCatching { parseApiClient(url).endpoint.url }.getOrNull() ?: return "Not a server address: $url"
        client.connect(address, token)
        val state = withTimeoutOrNull(15_000L) { client.state.first { it == ConnectionState.CONNECTED } }
        return if (state == null) "Could not connect to $address" else null
    }
}
