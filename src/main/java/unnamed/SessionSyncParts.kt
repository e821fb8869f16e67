package unnamed

import com.brilevik.hermesdroid.data.model.SessionMessagesAroundResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A pending send as the session's sync (SessionSyncLambda) checks it against the server's rows. */
typealias ChatListItem = PendingMessage

/**
 * The server's one message at row [rowId] of [sessionId] (messages around it, limit 1), as a
 * SuccessResult of the page or a FailureResult of what went wrong.
 */
class SessionMessagesAroundFetch(
    private val api: HermesApi,
    private val sessionId: String,
    private val rowId: Long,
    private val profile: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = try {
        val response = api.getSessionMessagesAround(sessionId, rowId.toInt(), profile, 1)
        if (response.isSuccessful) {
            SuccessResult<SessionMessagesAroundResponse>(response.body()!!)
        } else {
            FailureResult(httpError(response.code(), runCatching { response.errorBody()?.string() }.getOrNull()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        FailureResult(e)
    }
}
