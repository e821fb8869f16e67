/*
 * Loads profiles and rooms through one WebSocket probe. It tries to get a ticket with stored
 * session cookies, builds the socket URL from that ticket or the fallback token, sends two
 * requests and decodes the replies by position.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ProfilesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class ProfileRepository(
    private val api: ConnectionProfile,
    private val fallbackToken: String
) : RecorderController {
    suspend fun loadProfilesAndRooms(): SessionResult {
        val http = createHttpClient(resolveEndpoint(api, null))
        // A one-time WebSocket ticket is preferred; the static token is the fallback.
        val wireToken = runCatching { fetchWsTicket(http) }.getOrNull()
        val authToken = wireToken ?: fallbackToken
        // The query key must match the credential: "ticket" only when fetchWsTicket returned a
        // value, otherwise "token" with the fallback.
        val wsUrl = http.buildPath("api/ws", if (wireToken != null) "ticket" else "token", authToken, emptyMap())
        val wsClient = OffscreenRenderer()

        // Reply order follows this list: index 0 is decoded as profiles and index 1 is read as
        // groups.
        val actions = listOf(
            RequestWrapper(jsonObjectOf("include_sessions" to true), "profiles.list"),
            RequestWrapper(jsonObjectOf(), "groups.list"),
        )
        require(actions.isNotEmpty()) { "probe needs at least one request" }
        wsClient.queue.clear()
        // The probe is limited to 15 seconds. On timeout, withTimeout throws and nothing is
        // decoded.
        val results: List<JsonElement> = withTimeout(15000L, ProbeCall(actions, wsUrl, wsClient, null, 21))

        val profiles = wsJson.decodeFromJsonElement(ProfilesResponse.serializer(), results[0])
        // A missing or non-object second reply, or one without "rooms", gives an empty room list
        // instead of an error.
        val roomsJson = results.getOrNull(1) as? JsonObject
        val rooms = roomsJson?.let {
            (it["rooms"] ?: return@let null).jsonArray.mapNotNull { r ->
                val m = r.jsonObject
                // Rooms without a primitive room_id are dropped. A missing name falls back to the
                // id, and an unparsable updated_at or latest_seq becomes 0; for example,
                // latest_seq "abc" gives 0.
                val id = (m["room_id"] as? JsonPrimitive)?.content ?: return@mapNotNull null
                RoomSummary(
                    id = id,
                    name = (m["name"] as? JsonPrimitive)?.content ?: id,
                    members = m["members"]?.let { members -> members.jsonArray.mapNotNull(::memberName) } ?: emptyList(),
                    updatedAt = (m["updated_at"] as? JsonPrimitive)?.content?.toDoubleOrNull() ?: 0.0,
                    latestSeq = (m["latest_seq"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 0,
                )
            }
        } ?: emptyList()
        return SessionResult(profiles, rooms)
    }

    // Requests a WebSocket ticket using the stored session cookies; null when none are available.
    suspend fun fetchWsTicket(http: HttpClient): String? {
        if (SessionCookies.store == null) return null
        val profileName = if (api.name.isBlank()) null else api.name
        val cookies = runCatching { SessionCookies.load(profileName ?: "default") }.getOrDefault(emptyList())
        // Only cookies whose names contain "session" or "hermes" count. Without one, no ticket
        // request is sent.
        if (!cookies.any { it.name.contains("session") || it.name.contains("hermes") }) return null
        val client = sharedHttpClient.newBuilder().cookieJar(FixedCookieJar(5, cookies)).build()
        val request = Request.Builder()
            .url(http.urlFor("api/auth/ws-ticket").url)
            .method("POST", "{}".toRequestBody("application/json".toMediaType()))
            .build()
        val body: String = withContext(Dispatchers.IO, TicketRequestCall(client, request, null, 0)) ?: return null
        val ticket = networkJson.decodeFromString(WsTicketResponse.Companion.serializer(), body).ticket
        // A blank ticket counts as none, so the caller uses the token.
        return if (!ticket.isBlank()) ticket else null
    }

    /**
     * A member is a bare string, or an object whose profile, handle or name is taken in that
     * order. Other shapes are skipped.
     */
    private fun memberName(value: JsonElement): String? = when (value) {
        is JsonPrimitive -> value.content
        is JsonObject -> (value["profile"] as? JsonPrimitive)?.content ?: (value["handle"] as? JsonPrimitive)?.content ?: (value["name"] as? JsonPrimitive)?.content
        else -> null
    }
}
