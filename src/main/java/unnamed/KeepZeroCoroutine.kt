package unnamed

import kotlinx.coroutines.flow.update

/**
 * What a jump to a timeline row does with its load's outcome (the messages around the row, or the
 * error text): shown only while the jump is the newest one and the chat is still on the same
 * session and server; a failed jump returns the target to [anchor].
 */
class KeepZeroCoroutine(
    private val anchor: Int?,
    private val viewModel: ChatViewModel,
    private val sessionId: String,
    private val serverUrl: String?,
    private val generation: Long,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (viewModel.activeJumpGeneration != generation) return
        if (viewModel.uiState.value.currentSessionId != sessionId) return
        if (AppState.instance.serverUrl.value != serverUrl) return
        viewModel.timelineState.update {
            if (result is String) it.copy(jumpTargetIndex = anchor, jumpResult = result) else it.copy(jumpResult = result)
        }
    }
}
