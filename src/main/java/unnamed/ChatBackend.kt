package unnamed

import com.brilevik.hermesdroid.data.ws.WsClient
import com.brilevik.hermesdroid.ui.chat.ChatMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The chat's link to the agent server that BindingStore's chat form holds: clarify answers go out over the socket's RPC. */
class ChatBackend(private val client: WsClient = Connections.client) {
    /** Sends the answer to a session's clarify request: the text shown, and each question's answer by its id. */
    suspend fun respondClarify(sessionId: String, requestId: String?, answer: String, answers: Map<String, String>) {
        client.call(
            "clarify.respond",
            mapOf("session_id" to sessionId, "request_id" to requestId, "answer" to answer, "answers" to answers),
            30_000L,
        ).await()
    }
}

/**
 * The chat form's coroutine bodies on its state; variant 13 anchors the clarify answer row, just
 * appended, to the rows shown before it (anchorLocalMessage), so it keeps its place once the
 * server's transcript is merged in.
 */
class UpdateRecordBlock(
    private val store: BindingStore,
    private val message: ChatMessage,
    private val sessionId: String,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = store.store as p36<ChatUiState>
        state.update { current ->
            @Suppress("UNCHECKED_CAST")
            val rows = current.messages as List<ChatMessage>
            val index = rows.indexOfFirst { it.id == message.id }
            if (index < 0 || current.currentSessionId != sessionId) {
                current
            } else {
                val anchored = anchorLocalMessage(rows[index], rows.subList(0, index))
                ChatUiState.`copy$default`(current, rows.toMutableList().also { it[index] = anchored }, null, null, null, null, false, false, false, null, null, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 0, false, false, false, false, false, null, null, false, false, null, null, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, false, false, null, null, null, false, null, false, null, -2, -1, 8388607)
            }
        }
    }
}

/**
 * Sends a clarify answer (BindingStore.emitClarification): with several questions each one's
 * trimmed answer by its id, with one or none the typed [answer] for the single question. A failed
 * send is shown as the chat's error.
 */
class SubmitClarifyBlock(
    title: String?,
    private val store: BindingStore,
    hasChoices: Boolean,
    private val questions: List<ClarifyQuestionModel>,
    private val answers: Map<String, String>,
    questionTexts: Map<String, String>,
    private val sessionId: String,
    private val requestId: String?,
    request: ClarifyRequest?,
    private val answer: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val byId = LinkedHashMap<String, String>()
        for (question in questions) {
            val text = answers[question.id]?.trim()
            if (!text.isNullOrEmpty()) byId[question.id] = text
        }
        val single = answers.values.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() } ?: answer?.trim() ?: ""
        if (questions.size == 1 && byId.isEmpty() && single.isNotEmpty()) byId[questions[0].id] = single
        try {
            (store.bindingsFlow as ChatBackend).respondClarify(sessionId, requestId, if (questions.size > 1) byId.values.joinToString("\n") else single, byId)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            @Suppress("UNCHECKED_CAST")
            val state = store.store as p36<ChatUiState>
            val message = e.message ?: "Clarify answer failed"
            state.update { ChatUiState.`copy$default`(it, null, null, null, null, null, false, false, false, null, null, false, false, false, false, null, message, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 0, false, false, false, false, false, null, null, false, false, null, null, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, false, false, null, null, null, false, null, false, null, (262144).inv(), -1, 8388607) }
        }
    }
}
