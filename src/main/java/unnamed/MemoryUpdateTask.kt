/*
 * Wraps a ProfileLoader run as a suspend function of a CoroutineScope, so it can be passed
 * wherever such a lambda is expected.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.MemoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class MemoryUpdateTask(
    private val repository: MemoryViewModel,
    private val session: LoadResult?,
    private val conversationId: String,
    private val messageId: String?,
    private val response: MemoryResponse?,
    private val isNew: Boolean,
    private val requestClient: HermesApi,
) : suspend (CoroutineScope) -> Unit {
    /** The form MemoryViewModel makes, with the suspend lambda's completion (null) last. */
    constructor(repository: MemoryViewModel, session: LoadResult?, conversationId: String, messageId: String?, response: MemoryResponse?, isNew: Boolean, requestClient: HermesApi, completion: Any?) :
        this(repository, session, conversationId, messageId, response, isNew, requestClient)

    /**
     * The given scope is ignored, and a fresh child scope is opened instead.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // coroutineScope suspends until ProfileLoader and every coroutine it starts here finish. A
        // failure in any of them cancels the rest and is rethrown.
        coroutineScope {
            ProfileLoader(
                repository,
                session,
                conversationId,
                messageId,
                response,
                isNew,
                requestClient
            ).invoke(this)
        }
    }
}
