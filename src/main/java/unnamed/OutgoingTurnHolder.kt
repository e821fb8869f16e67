package unnamed

import com.brilevik.hermesdroid.ui.chat.ChatMessage
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The assistant turn streamed back for one outgoing message: its reasoning, its text as it grows,
 * and whether it is done; uiState is the chat state that shows the agent typing meanwhile.
 */
class OutgoingTurnHolder(val uiState: MutableStateFlow<ChatUiState>) {
    val state = MutableStateFlow(OutgoingTurn())
}

/** One streamed assistant turn; message is null until its first content chunk. */
data class OutgoingTurn(
    val message: ChatMessage? = null,
    val isStreaming: Boolean = false,
    val reasoningText: String = "",
    val isDone: Boolean = false,
    val responseText: String = "",
)
