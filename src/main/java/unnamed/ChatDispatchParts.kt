package unnamed

import com.brilevik.hermesdroid.data.model.ProjectInfo
import com.brilevik.hermesdroid.data.model.SessionMessage
import com.brilevik.hermesdroid.ui.chat.ChatMessage
import com.brilevik.hermesdroid.ui.chat.MessageRole
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

// The chat's pieces that the shared dispatchers (CoroutineTask, RemoteActionCoroutine,
// SuspendAction2) name.

/** What the prompts' dismissals run on: the chat's state, its scope and dispatcher, and the socket their answers go out through. */
class PromptCoordinator(
    @JvmField val state: p36<ChatUiState>,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val gateway: RequestGateway,
)

/** A request a screen made and still waits for; a newer one replaces it, and the older one's answer is dropped. */
class PendingRequest(@JvmField val id: Long, @JvmField val payload: Any?)

/** What the composer may do: send while connected and not already sending. */
data class SendState(@JvmField val connected: Boolean, @JvmField val sending: Boolean) {
    fun canSend(): Boolean = connected && !sending
}

// PendingMessage and PendingQueue: in PendingMessage.kt.

/** The session an action was made for. */
data class SessionEntry(@JvmField val sessionId: String?)

/** What a session held when an action began: its last message. */
data class SessionSnapshot(@JvmField val lastMessage: PendingMessage?)

/** A screen asked to open a chat in a project (the project's launch directory starts it). */
data class ProjectScreenRequest(@JvmField val project: ProjectInfo?)

/** A chat message that another screen handed to the chat to send, and whether sync then stops. */
data class PendingChatRequest(@JvmField val message: String?, @JvmField val deactivateSync: Boolean)

/** Which part of a message a list row shows. */
enum class SegmentKind { CONTENT, REASONING, TOOL }

/** Where the chat list stood on a message's part: the row, the messages' indices, their parts and text offsets. */
data class ScrollAnchor(
    val position: Int,
    val isActive: Boolean,
    val messageIndices: List<Int>,
    val messageId: String?,
    val kinds: List<SegmentKind>,
    val offsets: List<Int>,
)

/** The chat list's row keys ("user-", "prose-", "reasoning-", "tool-" and a message id), in row order. */
object ChatListKeys {
    @JvmStatic
    fun itemKeys(lines: List<*>): bi3 = bi3(lines)
}

/** A reattached list follows the newest row again (SyncAction kind 0). */
class SyncAction(private val context: SyncContext, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.setActive(true)
        context.setFollowing(true)
    }
}

/**
 * Loads the page of messages before the oldest one shown ([ChatViewModel.historyCursor] is how many
 * the chat holds) and hands it to [onLoaded].
 */
class LoadOlderMessagesTask(
    private val viewModel: ChatViewModel,
    private val sessionId: String,
    private val sessionSeq: Long,
    private val onLoaded: ScrollOffsetModifierElement,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = try {
            val response = ServiceLocator.getApiService().getSessionMessages(sessionId, 50, viewModel.historyCursor.toInt(), "desc", true, null)
            if (response.isSuccessful) response.body()?.messages.orEmpty().reversed() else null
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        onLoaded.invoke(page)
    }
}

/**
 * An older page's arrival: while the chat is still on the session it was asked for, the messages go
 * before the ones shown and the cursor moves past them; the loading flag clears either way.
 */
class ScrollOffsetModifierElement(
    private val viewModel: ChatViewModel,
    private val sessionId: String,
    private val sessionSeq: Long,
    private val historyCursor: Long,
    private val kind: Int,
) : (List<SessionMessage>?) -> Unit {
    override fun invoke(page: List<SessionMessage>?) {
        val current = viewModel.sessionSeq == sessionSeq && viewModel.uiState.value.currentSessionId == sessionId
        viewModel.olderLoaded(if (current) page else null, historyCursor)
    }
}

/** Sends a dismissed clarify request's answers (each left empty) back for the session, as clarify.respond. */
class DismissClarifyTask(
    private val replyId: String?,
    private val viewModel: ChatViewModel,
    private val hasOptions: Boolean,
    private val answers: List<*>,
    private val sessionId: String,
    private val requestId: String?,
    private val request: ClarifyRequest?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = linkedMapOf<String, Any?>("session_id" to sessionId, "answer" to "")
        if (requestId != null) params["request_id"] = requestId
        if (replyId != null) params["reply_id"] = replyId
        if (answers.isNotEmpty()) params["answers"] = answers.associate { (it as ClarifyQuestionModel).id to "" }
        runCatching { Connections.client.call("clarify.respond", params, 30_000L).await() }
    }
}

/** The chat's messages from a server page: each row becomes a message, older pages go before [existing]. */
internal fun buildChatMessages(
    sessionId: String,
    messages: List<SessionMessage>,
    offset: Int,
    compact: Boolean,
    existing: List<ChatMessage>,
    prepend: Boolean,
): List<ChatMessage> {
    val built = messages.mapIndexedNotNull { index, message ->
        val role = when (message.role) {
            "user" -> MessageRole.USER
            "assistant" -> MessageRole.ASSISTANT
            "tool" -> MessageRole.TOOL
            else -> MessageRole.SYSTEM
        }
        if (compact && role == MessageRole.TOOL) return@mapIndexedNotNull null
        ChatMessage(
            id = "$sessionId-${message.id ?: (offset + index).toLong()}",
            role = role,
            content = message.content.orEmpty(),
            serverRowId = message.id,
            reasoningText = message.reasoning.orEmpty(),
            toolName = message.tool_name,
        )
    }
    return if (prepend) built + existing.filter { old -> built.none { it.id == old.id } } else built
}

/**
 * Answers the agent's secret, sudo and vault-code prompts (ChatViewModelReference 16, 17, 26) through
 * RemoteActionCoroutine 0, 1 and 2 (secret.respond, sudo.respond, vault.code.respond for the
 * prompt's request, sent through [sender]), and its save-login prompt (vault.save_login.respond),
 * whose refusal shows as the chat's error.
 */
class PromptResponder(
    @JvmField val uiState: p36<ChatUiState>,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val sender: RequestSender,
) {
    suspend fun sendSecret(sessionId: String, value: String, prompt: SecretPrompt) {
        RemoteActionCoroutine(sessionId, value, prompt, sender, null, 0).invokeSuspend(Unit)
    }

    suspend fun sendSudoPassword(sessionId: String, password: String, prompt: SudoPrompt) {
        RemoteActionCoroutine(sessionId, password, prompt, sender, null, 1).invokeSuspend(Unit)
    }

    suspend fun sendVaultCode(sessionId: String, code: String, prompt: VaultCodePrompt) {
        RemoteActionCoroutine(sessionId, code, prompt, sender, null, 2).invokeSuspend(Unit)
    }

    /** The login that the vault is to save: its username (the response's login) and password. */
    suspend fun sendVaultLogin(sessionId: String, username: String, password: String, prompt: VaultSaveLoginPrompt) =
        respond("vault.save_login.respond", sessionId, prompt.requestId, "login" to username, "password" to password)

    private suspend fun respond(method: String, sessionId: String, requestId: String?, vararg answer: Pair<String, String>) {
        val params = linkedMapOf<String, Any?>("session_id" to sessionId, *answer)
        if (requestId != null) params["request_id"] = requestId
        try {
            Connections.client.call(method, params, 30_000L).await()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            val message = e.message ?: "$method failed"
            while (true) {
                val current = uiState.value
                if (uiState.compareAndSet(current, current.copy(errorMessage = message))) return
            }
        }
    }
}
