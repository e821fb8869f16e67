package unnamed

/** Starts the session on the server (StateMachineStep 1): with no session held here, nothing to send. */
class SessionStartBlock(
    private val viewModel: ScopeResult,
    private val state: SessionState,
    private val generation: Long,
    private val client: ApiClient?,
    private val sessionId: Int,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    }
}
