package unnamed

import kotlinx.coroutines.CoroutineScope

class ChatActionLambda2(
    private val chatViewModel: ChatViewModel,
    private val payload: Any,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 expects a ChatMessageKeyAction with a message and any other variant a
        // ChatMessageKeyAction. A mismatch throws ClassCastException.
        when (variant) {
            0 -> {
                val action = payload as ChatMessageKeyAction
                chatViewModel.analytics.addMessage(action.message, action.key)
            }
            else -> {
                val key = (payload as ChatMessageKeyAction).key
                chatViewModel.analytics.removeMessageById(key)
            }
        }
    }
}
