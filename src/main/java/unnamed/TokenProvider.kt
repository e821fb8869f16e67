package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A prompt's dismissal (SuspendAction2's sudo, secret, vault code, save-login and unlock prompts):
 * the server is answered with an empty value for the prompt of [sessionId], through the
 * coordinator's socket, back on the connection the prompt came from. [variant] picks the prompt:
 * 3 sudo, 4 secret, 5 vault code, 6 vault save-login, 7 vault unlock; CoroutineTask's dismissal of
 * that prompt (its 3 secret, 4 sudo, 5 to 7 the same) answers it.
 */
class TokenProvider(
    private val sessionId: String,
    private val prompt: Any,
    private val coordinator: PromptCoordinator,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoroutineTask(sessionId, prompt, coordinator.gateway, null, when (variant) { 3 -> 4; 4 -> 3; else -> variant }).invokeSuspend(Unit)
    }
}
