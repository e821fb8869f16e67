package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A prompt's dismissal (SuspendAction2's sudo, secret, vault code, save-login and unlock prompts):
 * the server is answered with an empty value for the prompt of [sessionId], through the
 * coordinator's socket, back on the connection the prompt came from. [variant] picks the prompt:
 * 3 sudo, 4 secret, 5 vault code, 6 vault save-login, 7 vault unlock.
 */
class TokenProvider(
    private val sessionId: String,
    private val prompt: Any,
    private val coordinator: PromptCoordinator,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (method, key) = when (variant) {
            3 -> "sudo.respond" to "password"
            4 -> "secret.respond" to "value"
            5 -> "vault.code.respond" to "code"
            6 -> "vault.save_login.respond" to "login"
            else -> "vault.unlock.respond" to "password"
        }
        val (requestId, channel) = when (prompt) {
            is SudoPrompt -> prompt.requestId to prompt.channel
            is SecretPrompt -> prompt.requestId to prompt.channel
            is VaultCodePrompt -> prompt.requestId to prompt.channel
            is VaultSaveLoginPrompt -> prompt.requestId to prompt.channel
            is VaultUnlockPrompt -> prompt.requestId to prompt.channel
            else -> null to null
        }
        val params = linkedMapOf<String, Any?>("session_id" to sessionId, key to "")
        if (requestId != null) params["request_id"] = requestId
        RequestGateway.send(coordinator.gateway, channel, JsonObjectNode(mapOf("value" to kotlinx.serialization.json.JsonPrimitive(""))), method, params)
    }
}
