package unnamed

import com.brilevik.hermesdroid.data.model.SessionInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The server's most recent sessions, or null when it answers with an error. */
class SessionFetch(profile: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> List<SessionInfo>? {
    override suspend fun invoke(scope: CoroutineScope): List<SessionInfo>? {
        val response = HermesApi.client.getSessions(100, 0, "recent", null, null, null)
        return if (response.isSuccessful) response.body()?.sessions else null
    }
}
