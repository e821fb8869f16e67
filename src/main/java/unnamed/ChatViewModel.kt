package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.BusySendMode
import com.brilevik.hermesdroid.data.model.ProjectInfo
import com.brilevik.hermesdroid.data.model.launchCwd
import com.brilevik.hermesdroid.data.model.SessionMessagesAroundResponse
import com.brilevik.hermesdroid.data.model.SessionTimelineResponse
import com.brilevik.hermesdroid.data.model.SessionMessagesResponse
import com.brilevik.hermesdroid.data.model.SessionCompressResponse
import com.brilevik.hermesdroid.data.model.parseContextBreakdown
import com.brilevik.hermesdroid.data.ws.toJsonElement
import com.brilevik.hermesdroid.data.ws.WsClient
import com.brilevik.hermesdroid.data.ws.WsEvent
import com.brilevik.hermesdroid.ui.chat.ChatMessage
import com.brilevik.hermesdroid.ui.chat.MessageRole
import com.brilevik.hermesdroid.ui.chat.PagingState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import com.brilevik.hermesdroid.data.ws.toAny
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The chat screen's view model, with the members the screen's actions (ScreenActionTask) call:
 * the undo and update prompts, the context breakdown, and the session timeline paged in below the
 * chat. It opens a session's messages (LoadMessagesTask), sends prompts (prompt.submit) and folds
 * the assistant's streamed turn from the socket into the messages.
 */
class ChatViewModel : ViewModel() {
    @JvmField
    val uiState: p36<ChatUiState> = p36(initialState())

    /** The server profile and agent profile that the chat sends for (empty before AuthManager is set up). */
    @JvmField
    val sessionKey: String = runCatching { AuthManager.sessionKey() }.getOrDefault("")

    /** The chat state under the name the loaders use. */
    val chatState: p36<ChatUiState>
        get() = uiState

    /**
     * Message paging: whether the server pages newest first (latestPaging, probed once a session,
     * latestPagingChecked), the offset of the next older page and whether there is one.
     */
    @JvmField
    var latestPaging = false

    @JvmField
    var latestPagingChecked = false

    @JvmField
    var nextOffset = 0

    @JvmField
    var hasMoreMessages = false

    /** Counts the session loads; only the newest one may finish. */
    @JvmField
    var loadVersion = 0L

    @JvmField
    var isLoadingMessages = false

    val isBusy: Boolean
        get() = uiState.value.isBusy()

    @JvmField
    val commandParser = SessionCommandHandler(this)

    /** The agent update's start (HermesRequestContinuation 1). */
    val updatePollState = UpdatePollState()

    /** The session the socket's events and answers are for: the one shown. */
    val activeSessionId: String?
        get() = uiState.value.currentSessionId

    @JvmField
    val approvalHandler = ApprovalHandler(ApprovalHost(this), uiState, viewModelScope, Dispatchers.Main)

    /** The chat's clarify form: a question the agent asks is answered through it (clarify.respond). */
    @JvmField
    val clarifyForm = BindingStore(uiState, vs0(viewModelScope.coroutineContext), v91(Dispatchers.Main), ChatBackend(), null, null)

    init {
        viewModelScope.launch { WsClient.events.collect { onSocketEvent(it) } }
        viewModelScope.launch { ApprovalHandler.answered.collect { approvalHandler.clear(it) } }
    }

    /** Opens the session that was active last, if the server has any. */
    fun openLatestSession() {
        viewModelScope.launch {
            val sessions = try {
                val response = ServiceLocator.getApiService().getSessions(20, 0, "recent", null, null, null)
                if (response.isSuccessful) response.body()?.sessions.orEmpty() else emptyList()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                updateState { it.copy(errorMessage = e.message ?: "Could not load sessions") }
                emptyList()
            }
            val latest = sessions.maxByOrNull { it.last_active ?: it.started_at ?: 0.0 } ?: return@launch
            if (uiState.value.currentSessionId == null) selectSession(latest.id)
        }
    }

    /** Shows session [sessionId]: its messages are loaded from the server. */
    fun selectSession(sessionId: String) {
        val version = ++loadVersion
        sessionGeneration++
        latestPaging = false
        latestPagingChecked = false
        nextOffset = 0
        isLoadingMessages = true
        // Another session's running turn is not this one's: its resume says whether this one runs.
        ScreenActionTask(this, 4).invoke()
        updateState { leaveSession(it).copy(messages = emptyList(), currentSessionId = sessionId, isLoading = true, errorMessage = null, isMainTurnBusy = false, isAgentTyping = false) }
        val pending = ArrayList(pendingQueue.snapshot())
        viewModelScope.launch {
            LoadMessagesTask(this@ChatViewModel, sessionId, { loadVersion == version && uiState.value.currentSessionId == sessionId }, 0, version, pending)()
            if (loadVersion == version) updateState { it.copy(isLoading = false) }
            if (loadVersion == version) resumeOpenRequests(sessionId)
        }
    }

    /**
     * Resumes [sessionId] on the socket once it is open: its answer lists the agent's requests that
     * still wait (open_requests), which show again (an approval asked for before the app restarted).
     */
    private suspend fun resumeOpenRequests(sessionId: String) {
        kotlinx.coroutines.withTimeoutOrNull(10_000L) { Connections.client.state.first { it == ConnectionState.CONNECTED } } ?: return
        val reply = runCatching { Connections.client.call("session.resume", mapOf("session_id" to sessionId, "omit_messages" to true), 30_000L).await() }.getOrNull() as? Map<*, *>
        if (reply?.get("running") == true && uiState.value.currentSessionId == sessionId) updateState { it.copy(isMainTurnBusy = true) }
    }

    /** Loads the current session's messages again, keeping the rows still being sent or streamed and the approvals still open. */
    fun reloadMessages() {
        val sessionId = uiState.value.currentSessionId ?: return
        val version = ++loadVersion
        latestPaging = false
        latestPagingChecked = false
        val pending = ArrayList(pendingQueue.snapshot())
        viewModelScope.launch {
            LoadMessagesTask(this@ChatViewModel, sessionId, { loadVersion == version && uiState.value.currentSessionId == sessionId }, 0, version, pending)()
        }
    }

    /** The branches made from this chat, by the branched session's id. */
    @JvmField
    val cacheMapD = LinkedHashMap<String, BranchRecord>()

    /** Interrupts the running turn of the current session (session.interrupt); what was streamed stays. */
    fun interrupt() {
        val sessionId = uiState.value.currentSessionId ?: return
        viewModelScope.launch {
            try {
                Connections.client.call("session.interrupt", mapOf("session_id" to sessionId), 30_000L).await()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                onRpcError(e.message ?: "Interrupt failed", "session.interrupt")
            }
        }
    }

    /** Shows the error of RPC [method] as the chat's error. */
    fun onRpcError(message: String, method: String) {
        updateState { it.copy(errorMessage = message) }
    }

    /** A page of the session's messages, newest first when [order] is "latest". */
    suspend fun fetchMessages(sessionId: String, offset: Int, limit: Int, order: String?): ApiResult<SessionMessagesResponse> =
        RetryConnectionCall(sessionId, limit, order, offset)()

    /** The rows of a page: each server message under its id in the session, "rest-<session>-<n>". */
    fun buildMessages(sessionId: String, response: SessionMessagesResponse, pageOffset: Int, latestMode: Boolean): List<ChatMessage> {
        val page = if (latestMode) response.messages.asReversed() else response.messages
        return page.mapIndexed { index, message ->
            val id = "rest-$sessionId-${message.id ?: (pageOffset + index).toLong()}"
            val role = when (message.role) {
                "user" -> MessageRole.USER
                "tool" -> MessageRole.TOOL
                "system" -> MessageRole.SYSTEM
                else -> MessageRole.ASSISTANT
            }
            ChatMessage(id = id, role = role, content = message.content.orEmpty(), restId = id, reasoningText = message.reasoning.orEmpty(), toolName = message.tool_name)
        }
    }

    /** Builds a page's rows, unless the load was superseded meanwhile. */
    suspend fun mapMessages(
        isCurrent: () -> Boolean,
        isLatestFirstPage: Boolean,
        isLastPage: Boolean,
        build: suspend () -> List<ChatMessage>,
    ): List<ChatMessage>? {
        val messages = build()
        if (!isCurrent()) return null
        hasMoreMessages = !isLastPage
        return messages
    }

    /** Shows the server's rows of [sessionId], followed by the rows still being sent or streamed from here and the approvals still open. */
    fun applyMessages(sessionId: String, messages: List<ChatMessage>) {
        updateState { state ->
            if (state.currentSessionId != sessionId) {
                state
            } else {
                val local = state.messages.filter { row -> row.restId == null && (row.isStreaming || row.approvalInfo != null || pendingQueue.snapshot().any { it.id == row.id }) }
                state.copy(messages = messages + local)
            }
        }
    }

    fun onPagingChanged() {
        updateState { it }
    }

    /** Sets the delivery status of the pending send [id]. */
    fun setMessageStatus(id: String, status: MessageStatus) {
        pendingQueue.update(id) { it.copy(status = status) }
    }

    /**
     * Sends [text] to the current session (a new one when there is none) with prompt.submit; a
     * slash command goes to the command parser. A prompt sent while a turn runs waits in the queue
     * (the busy send mode, QUEUE) until the turn has ended. A blank text, or a prompt sent while
     * another is going out, sends nothing and returns false.
     */
    fun sendMessage(text: String): Boolean {
        if (text.isBlank()) return false
        // A slash command runs on the server, also while a turn runs (/stop, /steer).
        if (commandParser.parse(text)) return true
        if (uiState.value.isSending) return false
        val trimmed = text.trim()
        if (uiState.value.isMainTurnBusy && uiState.value.busySendMode == BusySendMode.QUEUE) {
            pendingQueue.add(PendingMessage(trimmed).copy(sessionId = uiState.value.currentSessionId))
            syncPendingSendState()
            return true
        }
        val sessionId = uiState.value.currentSessionId
        // The staged files go to the open session ahead of the prompt, and the row lists them; with
        // no session yet they wait for the next send.
        val staged = if (sessionId != null) uiState.value.pendingAttachments.filterIsInstance<StagedAttachment>() else emptyList()
        val row = ChatMessage(role = MessageRole.USER, content = trimmed, localOrder = System.currentTimeMillis(),
            attachments = staged.map { it.uri.toString() }.takeIf { it.isNotEmpty() })
        val pending = PendingMessage(row.id, trimmed, MessageStatus.SENDING, null, sessionId = sessionId)
        pendingQueue.add(pending)
        val active = ActiveSend(pending)
        synchronized(lock) { activeSends += active }
        if (sessionId == null) heldEvents = ArrayList()
        updateState { it.copy(messages = it.messages + row, isSending = true, errorMessage = null) }
        viewModelScope.launch {
            val params = linkedMapOf<String, Any?>("text" to trimmed)
            if (sessionId != null) params["session_id"] = sessionId
            try {
                if (sessionId != null && staged.isNotEmpty()) {
                    staged.forEachIndexed { index, file ->
                        attachBytes(sessionId, file)
                        uploads[row.id] = index + 1
                    }
                    uploads.remove(row.id)
                    updateState { it.copy(pendingAttachments = it.pendingAttachments - staged.toSet()) }
                }
                val result = Connections.client.call("prompt.submit", params, 30_000L).await() as? Map<*, *>
                val stored = (result?.get("stored_session_id") ?: result?.get("session_id")) as? String
                pendingQueue.remove(row.id)
                // A new session: the session list shows it.
                if (stored != null && stored != sessionId) EventBus.sessions.post(stored)
                updateState { if (it.currentSessionId == sessionId) it.copy(currentSessionId = stored ?: it.currentSessionId, isSending = false, isMainTurnBusy = true) else it.copy(isSending = false) }
                heldEvents?.let { held ->
                    heldEvents = null
                    held.forEach(::onSocketEvent)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                heldEvents = null
                setMessageStatus(row.id, MessageStatus.UNKNOWN)
                updateState { it.copy(isSending = false, errorMessage = e.message ?: "Send failed") }
            }
            synchronized(lock) { activeSends -= active }
        }
        return true
    }

    /**
     * Stages the file at [uri] to go with the next prompt, with its name, type and size as
     * CoroutineTask's file query reads them; a file over the upload limit is not staged.
     */
    fun attach(uri: android.net.Uri) {
        val resolver = application?.contentResolver ?: return
        viewModelScope.launch {
            val info = withContext(Dispatchers.IO) {
                suspendCoroutineUninterceptedOrReturn<Any?> { c -> CoroutineTask(uri.lastPathSegment ?: "attachment", resolver, uri, c, 24).invoke(this, c) }
            } as AttachmentInfo?
            if (info == null) {
                updateState { it.copy(errorMessage = "The file exceeds the upload size limit") }
            } else {
                updateState { it.copy(pendingAttachments = it.pendingAttachments + StagedAttachment(uri, info)) }
            }
        }
    }

    /** Sends the staged file [attachment] to session [sessionId] (image.attach_bytes, its bytes as base64). */
    private suspend fun attachBytes(sessionId: String, attachment: StagedAttachment) {
        val name = attachment.info.displayName
        val bytes = withContext(Dispatchers.IO) {
            application!!.contentResolver.openInputStream(attachment.uri)?.use { it.readBytes() } ?: throw java.io.IOException("Cannot read $name")
        }
        val request = ImageAttachBytesParams(sessionId, android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP), name, name.substringAfterLast('.', "").ifEmpty { null })
        @Suppress("UNCHECKED_CAST")
        val params = Json.encodeToJsonElement(ImageAttachBytesParamsSerializer.INSTANCE as KSerializer<Any>, request).toAny() as Map<String, Any?>
        Connections.client.call("image.attach_bytes", params, 30_000L).await()
    }

    /**
     * The assistant's turn in the current session, as the socket streams it: a turn's start adds a
     * streaming row, each delta grows it, the complete message replaces its text, and the turn's
     * end leaves the chat idle.
     */
    private fun onSocketEvent(event: WsEvent) {
        val current = uiState.value.currentSessionId
        heldEvents?.let { it += event; return }
        when (event) {
            is WsEvent.MessageStart -> if (event.sessionId == current) {
                updateState { it.copy(messages = finishStreaming(it.messages) + streamingRow(""), isMainTurnBusy = true, isAgentTyping = true) }
            }
            is WsEvent.MessageDelta -> if (event.sessionId == current && !event.text.isNullOrEmpty()) {
                updateState { state ->
                    val last = state.messages.lastOrNull()
                    val rows = if (last != null && last.isStreaming) {
                        state.messages.dropLast(1) + last.copy(content = last.content + event.text)
                    } else {
                        state.messages + streamingRow(event.text)
                    }
                    state.copy(messages = rows, isAgentTyping = true)
                }
            }
            is WsEvent.MessageComplete -> if (event.sessionId == current || event.storedSessionId == current) {
                updateState { state ->
                    val last = state.messages.lastOrNull()
                    val rows = if (last != null && last.isStreaming) {
                        state.messages.dropLast(1) + last.copy(content = event.text ?: last.content, isStreaming = false, reasoningText = event.reasoning.orEmpty())
                    } else if (!event.text.isNullOrEmpty()) {
                        state.messages + streamingRow(event.text).copy(isStreaming = false, reasoningText = event.reasoning.orEmpty())
                    } else {
                        state.messages
                    }
                    state.copy(messages = rows, isAgentTyping = false)
                }
            }
            is WsEvent.ToolComplete -> if (event.sessionId == current) {
                // A tool the agent ran: its row goes before the reply that streams after it.
                val row = ChatMessage(role = MessageRole.TOOL, content = event.output.orEmpty(), toolName = event.toolName, toolCallId = event.toolCallId)
                updateState { state ->
                    val last = state.messages.lastOrNull()
                    state.copy(messages = if (last != null && last.isStreaming) state.messages.dropLast(1) + row + last else state.messages + row)
                }
            }
            is WsEvent.ApprovalRequest -> if (event.sessionId == current || event.storedSessionId == current) {
                approvalHandler.show(event.requestId, event.description)
            }
            is WsEvent.ClarifyRequest -> if (event.sessionId == current) {
                // One question, under the request's id, with the choices offered.
                updateState { it.copy(clarifyRequest = ClarifyRequest(event.requestId, null, event.question, null, event.choices, event.requestId)) }
            }
            is WsEvent.PromptRequest -> if (event.sessionId == current) {
                // The agent asks for a secret, the sudo password or the vault's password, code or login to save.
                updateState {
                    when (event.method) {
                        "secret.request" -> it.copy(secretPrompt = SecretPrompt(event.sessionId, event.requestId, null))
                        "sudo.request" -> it.copy(sudoPrompt = SudoPrompt(event.sessionId, event.requestId, null))
                        "vault.code.request" -> it.copy(vaultCodePrompt = VaultCodePrompt(event.sessionId, event.requestId, null))
                        "vault.save_login.request" -> it.copy(vaultSaveLoginPrompt = VaultSaveLoginPrompt(event.sessionId, event.requestId, null))
                        else -> it.copy(vaultUnlockPrompt = VaultUnlockPrompt(event.sessionId, event.requestId, null))
                    }
                }
            }
            is WsEvent.ServerRequest -> if (event.replayed) {
                // A request that was still open when the session was resumed shows again.
                onSocketEvent(com.brilevik.hermesdroid.data.ws.WsEventParser.notification(event.method, event.params, event.params["session_id"] as? String, event.method))
            }
            is WsEvent.SubagentUpdate -> if (event.sessionId == current) onSubagent(event)
            is WsEvent.ProcessUpdate -> if (event.sessionId == current) updateState { it.copy(backgroundProcesses = event.processes) }
            is WsEvent.MessageDone -> if (event.sessionId == current) {
                updateState { it.copy(messages = finishStreaming(it.messages), isMainTurnBusy = false, isAgentTyping = false) }
                // The turn is over: the first queued prompt goes.
                flushPendingSend()
            }
            else -> {}
        }
    }

    /**
     * The socket's events that came while a prompt to a new session waited for prompt.submit's
     * answer, which names the session: sendMessage hands them on once it has the id.
     */
    private var heldEvents: ArrayList<WsEvent>? = null

    private fun streamingRow(text: String) = ChatMessage(role = MessageRole.ASSISTANT, content = text, isStreaming = true)

    private fun finishStreaming(rows: List<ChatMessage>) = rows.map { if (it.isStreaming) it.copy(isStreaming = false) else it }

    /** The running clear of the conversation and resume of the session, while they run. */
    @JvmField
    var clearRequest: yx2? = null

    @JvmField
    var resumeJob: yx2? = null

    /**
     * Closing the timeline advances these, so a page that arrives for an earlier opening is
     * dropped (eventSequence, copied to lastEventTime; durationSequence, copied to durationMillis).
     */
    @JvmField
    var eventSequence = 0L

    @JvmField
    var lastEventTime = 0L

    @JvmField
    var durationSequence = 0L

    @JvmField
    var durationMillis = 0L

    @JvmField
    val timelineState: p36<PagingState> = p36(PagingState())

    /**
     * Jumps to a timeline row: jumpGeneration counts the jumps made, activeJumpGeneration is the one
     * whose load may still show its result.
     */
    @JvmField
    var jumpGeneration = 0L

    @JvmField
    var activeJumpGeneration = 0L

    /** Set once the session's history has been reconciled with the server's; the staged project is then fixed. */
    @JvmField
    var historyReconciled = false

    /** The row the chat showed before the current jump, which a failed jump returns to. */
    val timelineAnchor: Int?
        get() = timelineState.value.jumpTargetIndex

    /** The hub that the prompts' answers go out through: this view model, its scope and the IO dispatcher. */
    val eventBus: ChatViewModel
        get() = this

    val scope: CoroutineScope
        get() = viewModelScope

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Answers the vault's unlock prompt of [sessionId] with [password] (RemoteActionCoroutine 3: vault.unlock.respond). */
    suspend fun submit(sessionId: String, password: String, prompt: VaultUnlockPrompt) {
        RemoteActionCoroutine(sessionId, password, prompt, promptCoordinator.gateway, null, 3).invokeSuspend(Unit)
    }

    /**
     * Starts a new chat in [project] (none for the server's default): the session is created by its
     * first message, so the transcript and current session are cleared unless [keepMessages].
     */
    fun startSession(keepMessages: Boolean = false, project: ProjectInfo? = null) {
        sessionGeneration++
        // The context meter's load for the session left writes nothing.
        contextLoads++
        // The timeline of the session left closes (ScreenActionTask 4).
        ScreenActionTask(this, 4).invoke()
        updateState { state ->
            if (keepMessages) leaveSession(state).copy(currentSessionId = null, stagedProject = project, isMainTurnBusy = false, isAgentTyping = false)
            else leaveSession(state).copy(messages = emptyList(), currentSessionId = null, stagedProject = project, isMainTurnBusy = false, isAgentTyping = false)
        }
    }

    /**
     * [state] without what it shows of the session left: its model (a switch still pending goes with it),
     * its context and compression figures, its project, the agent's questions and prompts (a resume shows
     * a session's open ones again).
     */
    private fun leaveSession(state: ChatUiState): ChatUiState {
        commandParser.pendingReset.cancel()
        commandParser.previousModel = null
        commandParser.pendingModel = null
        return state.copy(currentSessionModel = null, contextUsed = null, contextMax = null, contextBreakdown = null, contextDetailError = null, sessionUsage = null,
            compressionCount = null, compressionStatus = null, sessionProjectId = null, clarifyRequest = null, secretPrompt = null,
            sudoPrompt = null, vaultUnlockPrompt = null, vaultCodePrompt = null, vaultSaveLoginPrompt = null)
    }

    /**
     * Loads the messages around timeline row [rowId] of [sessionId] and hands the outcome (the
     * messages, or the error text) to [onResult], which drops it when a newer jump or another
     * server took over ([serverUrl] is the server the jump was made on).
     */
    suspend fun loadTimelineEntry(onResult: (Any?) -> Unit, sessionId: String, rowId: Int, serverUrl: String?) {
        val fetched = RetryingSessionFetch(sessionId, rowId, SettingsRepository.settings().current().profile).sessionMessagesAround()
        val result = if (fetched is ApiSuccess<*>) (fetched.data as SessionMessagesAroundResponse).messages else (fetched as ApiFailure).error.message ?: "Request failed"
        onResult(result)
    }

    /**
     * The address that a media path in a message is loaded from: an http(s) URL stays as it is, a
     * path from the server's root resolves against the server's address.
     */
    fun acknowledgePending(path: String): String {
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        val base = AppState.instance.serverUrl.value ?: return path
        return if (path.startsWith("/")) base.trimEnd('/') + path else path
    }

    fun dismissUndoConfirm() = updateState { state -> ChatUiState.`copy$default`(state, null, null, null, null, null, false, false, false, null, null, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 0, false, false, false, false, false, null, null, false, false, null, null, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, false, false, null, null, null, false, null, false, null, -1, -65537, 8388607) }

    fun closeUpdateConfirm() = updateState { state -> ChatUiState.`copy$default`(state, null, null, null, null, null, false, false, false, null, null, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 0, false, false, false, false, false, null, null, false, false, null, null, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, false, false, null, null, null, false, null, false, null, -1, -2, 8388607) }

    /** Undoes the last [count] turns of the current session with the server's /undo command. */
    fun undoLastTurn(count: String) {
        val sessionId = uiState.value.currentSessionId ?: return
        viewModelScope.launch {
            try {
                Connections.client.call("prompt.submit", mapOf("session_id" to sessionId, "text" to "/undo $count"), 30_000L).await()
                // The turns are gone: the session's messages are loaded again.
                if (uiState.value.currentSessionId == sessionId) reloadMessages()
            } catch (e: Exception) {
                val message = e.message ?: "Undo failed"
                updateState { state -> ChatUiState.`copy$default`(state, null, null, null, null, null, false, false, false, null, null, false, false, false, false, null, message, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 0, false, false, false, false, false, null, null, false, false, null, null, false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, false, false, null, null, null, false, null, false, null, (262144).inv(), -1, 8388607) }
            }
        }
    }

    /** Loads the current session's details for the context breakdown. */
    fun fetchSessionDetailBreakdown() {
        val sessionId = uiState.value.currentSessionId ?: return
        updateState { state -> ChatUiState.`copy$default`(state, null, null, null, null, null, false, false, false, null, null, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 0, false, false, false, false, false, null, null, false, false, null, null, false, null, null, null, null, null, null, null, false, false, null, null, null, null, true, null, null, false, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, false, false, null, null, null, false, null, false, null, -1, (268435456 or 536870912).inv(), 8388607) }
        viewModelScope.launch {
            var breakdown: ContextBreakdown? = null
            val message = try {
                val response = ServiceLocator.getApiService().getSessionDetail(sessionId, null)
                breakdown = response.body()?.let { parseContextBreakdown(it) }
                if (response.isSuccessful) null else "HTTP ${response.code()}"
            } catch (e: Exception) {
                e.message ?: "Request failed"
            }
            updateState { if (it.currentSessionId != sessionId) it.copy(isContextDetailLoading = false) else it.copy(contextBreakdown = breakdown ?: it.contextBreakdown, isContextDetailLoading = false, contextDetailError = message) }
        }
    }

    /**
     * Loads the timeline's next page (the first when there is no cursor) for the current session;
     * [force] loads even while a load runs. A page that arrives after the timeline closed is dropped.
     */
    fun loadMoreMessages(force: Boolean) {
        val paging = timelineState.value
        val sessionId = paging.sessionId ?: uiState.value.currentSessionId ?: return
        if (paging.loading && !force) return
        timelineState.update { it.copy(open = true, sessionId = sessionId, loading = true, error = null) }
        val opening = eventSequence
        viewModelScope.launch {
            val fetched = RetryingSessionFetch(sessionId, (paging.cursor ?: 0L).toInt(), SettingsRepository.settings().current().profile).sessionTimeline()
            val result = if (fetched is ApiSuccess<*>) (fetched.data as SessionTimelineResponse).entries else (fetched as ApiFailure).error.message ?: "Request failed"

            if (eventSequence != opening) return@launch
            timelineState.update {
                if (result is List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val page = result as List<com.brilevik.hermesdroid.data.model.SessionTimelineEntry>
                    it.copy(
                        loading = false,
                        ready = true,
                        entries = if (paging.cursor == null) page else it.entries + page,
                        cursor = page.lastOrNull()?.row_id ?: it.cursor,
                        // RetryingSessionFetch asks for pages of 500.
                        hasMore = page.size == 500,
                    )
                } else {
                    it.copy(loading = false, error = result as String)
                }
            }
        }
    }

    // The members that the shared dispatchers (CoroutineTask, RemoteActionCoroutine, SuspendAction2) read.

    /** uiState under the name the older pages and the dialogs update it by. */
    @JvmField
    val chatReducer: p36<ChatUiState> = uiState

    @JvmField
    val promptCoordinator = PromptCoordinator(uiState, viewModelScope, dispatcher, RequestGateway(Connections.client))

    /** Tool rows left out of a loaded history. */
    @JvmField
    var compactMode = false

    @JvmField
    val application: android.app.Application? = CertificateRegistry.app?.applicationContext as android.app.Application?

    /** The request whose answer the chat still waits for. */
    @JvmField
    var pendingRequest: PendingRequest? = null

    /** Sends still waiting for the server to take them. */
    @JvmField
    val pendingQueue = PendingQueue()

    // The members that ChatViewModelReference's chat cases (16, 17, 19–29) use.

    @JvmField
    val promptResponder = PromptResponder(uiState, viewModelScope, dispatcher, promptCoordinator.gateway)

    /** The clarify form under the name the clarify answer (ChatViewModelReference 29) uses. */
    val clarifyHandler: BindingStore
        get() = clarifyForm

    /** What holds the staged attachments: this view model's state. */
    val attachmentManager: ChatViewModel
        get() = this

    @JvmField
    val messageStore = PendingSendStore(pendingQueue)

    /** The sends whose prompt.submit is on its way, under [lock]. */
    @JvmField
    val activeSends = ArrayList<ActiveSend>()

    @JvmField
    val lock = Any()

    /**
     * applyCachedTimestamp's cache: by server session, the lamport value a timestamp was recorded
     * for and that timestamp (under [generationLock]), and the buffer its messages are saved to.
     */
    val generationLock = Any()
    val generationRaisedLamport = HashMap<String, Pair<Long, Long>>()
    val messageBufferManager = MessageBufferManager()

    /** The chat state under applyCachedTimestamp's name. */
    val _state: p36<ChatUiState>
        get() = uiState

    @JvmField
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** For each send whose files are going out, how many have gone. */
    private val uploads = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /** The pending sends that a loaded history already holds. */
    @JvmField
    val historyLoaded = HashSet<String>()

    @JvmField
    var connectJob: kotlinx.coroutines.Job? = null

    val activeSessionSeq: Long
        get() = sessionSeq

    val busy: Boolean
        get() = isBusy

    /** The connection as the socket's holder: its state (ChatViewModelReference) and its requests (ScreenActions). */
    @JvmField
    val connectionManager: WsClientHolder = WsClientHolder.INSTANCE

    val appContext: android.content.Context
        get() = application!!

    fun isSessionCurrent(seq: Long, sessionId: String?): Boolean = seq == sessionSeq && sessionId == uiState.value.currentSessionId

    /**
     * Sends the queued send [id] at once; while a turn runs, that turn is stopped and this send goes
     * first when it has ended.
     */
    fun sendQueuedNow(id: String) {
        val queued = pendingQueue.snapshot().firstOrNull { it.id == id } ?: return
        if (uiState.value.isMainTurnBusy) {
            pendingQueue.moveToFront(id)
            syncPendingSendState()
            interrupt()
            return
        }
        if (sendMessage(queued.text)) removePendingSend(id)
    }

    /** Drops the pending send [id] and its row. */
    fun removePendingSend(id: String) {
        pendingQueue.remove(id)
        updateState { it.copy(messages = it.messages.filter { row -> row.id != id }, pendingSends = pendingQueue.snapshot()) }
    }

    fun removeUploadState(id: String) {
        uploads.remove(id)
    }

    suspend fun deleteAttachmentFiles(batch: AttachmentBatch) {
        batch.files.forEach { it.delete() }
    }

    /** Shows the pending sends as the chat's state holds them. */
    fun syncPendingSendState() = updateState { it.copy(pendingSends = pendingQueue.snapshot()) }

    /** The pending sends live for the process, in the queue: the state shows them as they are. */
    fun persistPendingSends() = syncPendingSendState()

    /** Opens [attachment] in the app that views its path; with none, says so. */
    fun openAttachment(attachment: com.brilevik.hermesdroid.data.model.Attachment) {
        val path = attachment.path ?: return
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(path)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            appContext.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            updateState { it.copy(errorMessage = "No app can open ${attachment.name}") }
        }
    }

    /**
     * Answers the vault's save-login prompt with the login to save; a blank username or password is
     * refused and the prompt stays. "Not now" (SuspendAction2 23) declines it.
     */
    fun respondToVaultSaveLogin(username: String, password: String) {
        val prompt = uiState.value.vaultSaveLoginPrompt ?: return
        val sessionId = prompt.sessionId ?: uiState.value.currentSessionId ?: return
        if (username.isBlank() || password.isBlank()) return
        updateState { it.copy(vaultSaveLoginPrompt = null) }
        viewModelScope.launch(dispatcher) { promptResponder.sendVaultLogin(sessionId, username.trim(), password, prompt) }
    }

    /**
     * Saves [attachment] into the device's Download/Hermes folder (MediaStoreDownloadLambda), one at
     * a time (savingAttachmentPath while it runs); a toast tells where it went, or why not.
     */
    fun saveAttachment(attachment: com.brilevik.hermesdroid.data.model.Attachment) {
        val path = attachment.path ?: return
        if (uiState.value.savingAttachmentPath != null) return
        updateState { it.copy(savingAttachmentPath = path) }
        viewModelScope.launch {
            val message = try {
                MediaStoreDownloadLambda(android.os.Build.VERSION.SDK_INT, appContext, attachment.name, "Download/Hermes", path) { _, _, _ -> }.run(this)
                "Saved ${attachment.name} to Download/Hermes"
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                "Could not save ${attachment.name}: ${e.message}"
            }
            updateState { it.copy(savingAttachmentPath = null) }
            android.widget.Toast.makeText(appContext, message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    // The members that the history sync (ChatHistorySync) uses.

    /** The rows the chat made itself for each session, which the server's history doesn't hold. */
    @JvmField
    val analytics = LocalChatRows()

    /** For each session, how many history syncs it has had and the time of the last one's history. */
    @JvmField
    val messageCache = HashMap<String, Pair<Long, Long>>()

    /** Whether the chat still shows [sessionId] as opened the [seq]th time. */
    fun isCurrentSessionKey(seq: Long, sessionId: String): Boolean = isSessionCurrent(seq, sessionId)

    // The members that the session's sync of its pending sends (SessionSyncLambda) uses.

    /** The last server row whose message the sync has looked up. */
    @JvmField
    var lastCompleteTime = 0L

    /** Drops the pending send [id]: the server holds its message. */
    fun removeMessage(id: String) {
        pendingQueue.remove(id)
        syncPendingSendState()
    }

    /** Sends the first queued send, unless a turn runs. */
    fun flushPendingSend() {
        if (isBusy) return
        pendingQueue.snapshot().firstOrNull { it.status == MessageStatus.QUEUED }?.let { sendQueuedNow(it.id) }
    }

    /** Counts the sessions opened, so a load for an earlier one is dropped. */
    @JvmField
    var sessionSeq = 0L

    /** How many of the session's messages the chat holds, newest first: where the next older page starts. */
    @JvmField
    var historyCursor = 0L

    @JvmField
    var loadOlderJob: yx2? = null

    @JvmField
    var initialLoadJob: yx2? = null

    @JvmField
    var remoteHistoryJob: yx2? = null

    @JvmField
    var olderLoadedLocally = false

    @JvmField
    var hasRemoteHistory = true

    @JvmField
    var closed = false

    @JvmField
    var connected = true

    /** Lines of the chat's own event log. */
    @JvmField
    val eventLog = ArrayList<String>()

    // sendMessage: above, with the sending row and its pending state.

    /** Resumes the current session on the server (session.resume). */
    fun refreshSession() {
        val sessionId = uiState.value.currentSessionId ?: return
        scope.launch(dispatcher) {
            runCatching { Connections.client.call("session.resume", mapOf("session_id" to sessionId), 30_000L).await() }
        }
    }

    /** Starts over on the current session: the socket connects again and the session resumes. */
    fun reconnect() {
        scope.launch(dispatcher) { ChatViewModelTask(this@ChatViewModel, null, 8).invoke(this) }
    }

    /** Runs the current session's operation again for the open session [sessionId] (session.resume). */
    fun startOperation(seq: Long, sessionId: String) {
        scope.launch(dispatcher) {
            val failure = runCatching { Connections.client.call("session.resume", mapOf("session_id" to sessionId), 30_000L).await() }.exceptionOrNull()
            if (seq != sessionSeq) return@launch
            updateState { it.copy(isResumeRetrying = false, resumeError = failure?.let { e -> e.message ?: "Resume failed" }) }
        }
    }

    /** Drops the requests and sends still waiting for the session. */
    fun resetPendingState() {
        pendingRequest = null
        while (pendingQueue.poll() != null) Unit
    }

    /** The text the composer restores: taken once. */
    fun refreshDraft(): Any? {
        val text = uiState.value.composerTextToRestore
        updateState { it.copy(composerTextToRestore = null) }
        return text
    }

    fun dismissError() = updateState { it.copy(errorMessage = null) }

    private fun showError(message: String) = updateState { it.copy(errorMessage = message) }

    fun logEvent(message: String, visible: Boolean) {
        eventLog += message
        if (visible) android.util.Log.i("Chat", message)
    }

    /** An older page arrived (null when it failed or the session moved on): it goes before the messages shown. */
    fun olderLoaded(page: List<com.brilevik.hermesdroid.data.model.SessionMessage>?, cursor: Long) {
        val sessionId = uiState.value.currentSessionId
        if (page != null && sessionId != null) {
            historyCursor = cursor + page.size
            updateState { it.copy(messages = buildChatMessages(sessionId, page, cursor.toInt(), compactMode, it.messages, true), hasOlderMessages = page.size >= PAGE_SIZE, isLoadingOlder = false) }
        } else {
            updateState { it.copy(isLoadingOlder = false) }
        }
    }

    // The members that SessionCommandHandler2, ScreenActions and ContextUsageLoader read.

    /** Counts the sessions the chat has shown: a project move made for an earlier one changes nothing. */
    @JvmField
    var sessionGeneration = 0L

    /** Whether a project move is under way (MoveProjectTask). */
    @JvmField
    var isMovingProject = false

    /** Whether a voice note is going out (BackgroundTask 4). */
    @JvmField
    var isSendingVoiceNote = false

    @JvmField
    val sessionLoader = SessionLoader(this)

    /** The background process whose kill the chat asks to confirm (ConnectorTask 27 picks it); held here, as the chat's controls are composed afresh. */
    @JvmField
    val selectedProcess: y24 = MutableValue(null)

    @JvmField
    val expansion = ExpansionController(uiState)

    /** The open chat's search (SessionCommandHandler2 7). */
    @JvmField
    internal val search = ChatSearchViewModel(viewModelScope, uiState, Dispatchers.Default)

    @JvmField
    val attachments = PickedFiles(this)

    /** The session the chat shows, under the name the subagent and voice actions read. */
    val sessionId: String?
        get() = uiState.value.currentSessionId

    /** The pairs that the socket's pending requests registered (ScreenActions 10, 12, 13, 15). */
    @JvmField
    val pendingKeys = HashMap<String, String>()

    fun registerPendingKey(key: String, value: String) {
        pendingKeys[key] = value
    }

    fun isConnected(): Boolean = Connections.client.state.value == ConnectionState.CONNECTED

    /** The input's text handed on: a command runs, a prompt is sent (sendMessage). */
    fun handleText(text: String): Any = sendMessage(text)

    /** Opens session [sessionId]; [latest] is read by nothing here. */
    @Suppress("UNUSED_PARAMETER")
    fun loadSession(sessionId: String, latest: Boolean) = selectSession(sessionId)

    /** Lists the server's sessions that were active last, for the chat to switch to (session.list); a refusal is reported as SessionCommandHandler2 12 reports it. */
    fun loadSessions() {
        viewModelScope.launch {
            try {
                val result = Connections.client.call("session.list", emptyMap(), 30_000L).await() as? Map<*, *>
                // The ten last active.
                val sessions = (result?.get("sessions") as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
                    .map { com.brilevik.hermesdroid.data.model.SessionInfo(id = it["id"] as String, title = it["title"] as? String, last_active = (it["last_active"] as? Number)?.toDouble()) }
                    .sortedByDescending { it.last_active ?: 0.0 }.take(10)
                updateState { it.copy(sessions = sessions) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                SessionCommandHandler2(this@ChatViewModel, 12).b(e.message ?: "Could not list the sessions")
            }
        }
    }

    /** Deletes session [sessionId] on the server; the chat leaves it when it shows it, and the list drops it. */
    fun deleteSession(sessionId: String) {
        viewModelScope.launch {
            val response = runCatching { ServiceLocator.getApiService().deleteSession(sessionId) }
            val failure = response.exceptionOrNull()?.message ?: response.getOrNull()?.takeIf { !it.isSuccessful }?.let { "HTTP ${it.code()}" }
            if (failure != null) {
                onRpcError(failure, "session.delete")
                return@launch
            }
            if (uiState.value.currentSessionId == sessionId) startSession()
            updateState { state -> state.copy(sessions = state.sessions.filter { (it as com.brilevik.hermesdroid.data.model.SessionInfo).id != sessionId }) }
            EventBus.sessions.post(sessionId)
        }
    }

    /** Sends command [text] to session [sessionId] (prompt.submit); a refusal shows as the chat's error. */
    suspend fun runCommand(sessionId: String, text: String) {
        try {
            Connections.client.call("prompt.submit", mapOf("session_id" to sessionId, "text" to text), 30_000L).await()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            onRpcError(e.message ?: "Command failed", "prompt.submit")
        }
    }

    /**
     * A subagent's news from the socket (subagent.update): it joins the chat's subagents, or its
     * status and goal change and its step is added (the last 30 kept).
     */
    private fun onSubagent(event: WsEvent.SubagentUpdate) = updateState { state ->
        val runs = state.subagentIndicators.filterIsInstance<SubagentItem>()
        val old = runs.firstOrNull { it.id == event.id }
        val steps = (old?.steps.orEmpty() + listOfNotNull(event.step?.let { SubagentStep(it, 0, false) })).takeLast(30)
        val item = SubagentItem(event.id, event.taskId ?: old?.taskId, event.goal ?: old?.goal, event.status ?: old?.status ?: "running", steps)
        state.copy(subagentIndicators = if (old == null) runs + item else runs.map { if (it.id == event.id) item else it })
    }

    /**
     * Kills background process [processId] of the open session (process.kill with ProcessKillParams);
     * the row shows it going (killingProcessId) until the server answers, and a refusal shows as the chat's error.
     */
    fun killProcess(processId: String) {
        val sessionId = uiState.value.currentSessionId ?: return
        updateState { it.copy(pendingSessionId = processId) }
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val params = Json.encodeToJsonElement(ProcessKillParamsSerializer.INSTANCE as KSerializer<ProcessKillParams>, ProcessKillParams(sessionId, 3, processId)).toAny() as Map<String, Any?>
            try {
                Connections.client.call("process.kill", params, 30_000L).await()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                onRpcError(e.message ?: "Could not kill $processId", "process.kill")
            } finally {
                updateState { it.copy(pendingSessionId = null) }
            }
        }
    }

    /**
     * Sends a recorded voice note (BackgroundTask 4): the server transcribes it
     * (api/audio/transcribe) and its text goes as the prompt to session [sessionId], where it was
     * recorded; the file is deleted either way.
     */
    suspend fun sendVoiceNote(file: java.io.File, sessionId: String?) {
        try {
            val bytes = withContext(Dispatchers.IO) { file.readBytes() }
            val request = com.brilevik.hermesdroid.data.model.AudioTranscriptionRequest(android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP), "audio/mp4")
            val response = ServiceLocator.getApiService().transcribeAudio(request)
            val text = response.body()?.text
            if (!response.isSuccessful || text.isNullOrBlank()) {
                onRpcError(if (response.isSuccessful) "The voice note had no words" else "Voice note not sent: HTTP ${response.code()}", "audio.transcribe")
            } else if (sessionId != null && sessionId != uiState.value.currentSessionId) {
                // The chat has moved on: the prompt goes to the session that the note was recorded in.
                Connections.client.call("prompt.submit", mapOf("text" to text.trim(), "session_id" to sessionId), 30_000L).await()
            } else {
                sendMessage(text)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            onRpcError(e.message ?: "Voice note not sent", "audio.transcribe")
        } finally {
            file.delete()
            isSendingVoiceNote = false
        }
    }

    /** Opens the model picker, with the pinned models as the store holds them. */
    fun openModelPicker() {
        updateState { it.copy(showModelPicker = true) }
        commandParser.refreshState()
    }

    fun closeModelPicker() = updateState { it.copy(showModelPicker = false) }

    // The context meter (ContextUsageLoader): the session's used and full context tokens.

    /** The model info that the context limit came from, under the key it was asked with. */
    var modelInfoCache: Pair<OpenAiContextLimitCacheKey, com.brilevik.hermesdroid.data.model.ModelInfoResponse>? = null

    @JvmField
    val modelCapabilities = ModelCapabilitiesState(uiState)

    /** Counts the meter's loads: only the newest one may write. */
    private var contextLoads = 0L

    /**
     * Loads the context meter's numbers for the current session (ContextUsageLoader). A session
     * whose model the chat doesn't know yet runs its profile's (the model info's provider/model).
     */
    fun loadContextUsage() {
        val state = uiState.value
        val load = ++contextLoads
        val profile = runCatching { SettingsRepository.settings().current().profile }.getOrNull() ?: "default"
        viewModelScope.launch {
            val model = state.currentModel ?: ApiClientWrapper().fetchModelInfo(profile)?.let { info ->
                info.model?.let { name -> info.provider?.let { "$it/$name" } ?: name }
            }?.also { model -> updateState { it.copy(currentSessionModel = it.currentSessionModel ?: model) } }
            ContextUsageLoader(ConnectionSettings(state.currentSessionId, model), this@ChatViewModel, false, sessionKey, loadVersion, 0L, load, false,
                null, profile, ApiClientWrapper())(this)
        }
    }

    /**
     * Whether the meter's load is still the newest of the chat's key [sessionKey], made for the
     * session's load [refreshAfterMs] as the meter's load [staleAfterMs] ([expireAfterMs] is its cache's part).
     */
    @Suppress("UNUSED_PARAMETER")
    fun isRequestCurrent(sessionKey: String, refreshAfterMs: Long, expireAfterMs: Long, staleAfterMs: Long): Boolean =
        sessionKey == this.sessionKey && refreshAfterMs == loadVersion && staleAfterMs == contextLoads

    /** The session's details (GET api/sessions/{id}), whose context part the meter reads; null when they can't be had. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun fetchContextBreakdown(sessionKey: String, refreshAfterMs: Long, expireAfterMs: Long, staleAfterMs: Long, sessionId: String): com.brilevik.hermesdroid.data.model.SessionDetailResponse? =
        sessionDetail(sessionId)

    /** The session's details, whose token usage the meter reads. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun fetchUsageSnapshot(sessionKey: String, refreshAfterMs: Long, expireAfterMs: Long, staleAfterMs: Long, strictModelMatch: Boolean, sessionId: String): com.brilevik.hermesdroid.data.model.SessionDetailResponse? =
        sessionDetail(sessionId)

    private suspend fun sessionDetail(sessionId: String): com.brilevik.hermesdroid.data.model.SessionDetailResponse? {
        val response = ServiceLocator.getApiService().getSessionDetail(sessionId, null)
        return if (response.isSuccessful) response.body() else null
    }

    // The session actions that the chat's controls (ChatSessionControls) reach.

    /** Loads the projects that a new chat can start in (projects.list): those with a folder to start in. */
    fun loadStartableProjects() {
        viewModelScope.launch {
            when (val result = HermesRepository().fetchProjects()) {
                is Success<*> -> {
                    val projects = (result.value as List<*>?).orEmpty().filterIsInstance<ProjectInfo>()
                        .filter { !it.isArchived && it.launchCwd != null }
                    updateState { it.copy(startableProjects = projects) }
                }
                is Failure -> onRpcError(result.message, "projects.list")
                else -> {}
            }
        }
    }

    /**
     * Branches the whole current session on the server (session.branch_whole) and opens the
     * branch; BranchSessionCallback notes which session it came from.
     */
    fun branchSession() {
        val sessionId = uiState.value.currentSessionId ?: return
        val startedAt = System.currentTimeMillis()
        viewModelScope.launch {
            try {
                val result = Connections.client.call("session.branch_whole", mapOf("session_id" to sessionId), 30_000L).await() as? Map<*, *>
                val branched = (result?.get("stored_session_id") ?: result?.get("session_id")) as? String ?: return@launch
                BranchSessionCallback(this@ChatViewModel, startedAt, SessionRef(sessionId, null)).b(branched)
                EventBus.sessions.post(branched)
                selectSession(branched)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                onRpcError(e.message ?: "Branch failed", "session.branch_whole")
            }
        }
    }

    /**
     * Compresses the current session on the server (session.compress): the messages that it keeps
     * replace the chat's (handleCompressResponse). One runs at a time.
     */
    fun compressSession() {
        val sessionId = uiState.value.currentSessionId ?: return
        if (uiState.value.isCompressing) return
        val startedAt = System.currentTimeMillis()
        updateState { it.copy(isCompressing = true, compressionStatus = "Compressing…") }
        viewModelScope.launch {
            try {
                val result = Connections.client.call("session.compress", mapOf("session_id" to sessionId), 60_000L).await()
                handleCompressResponse(sessionId, JsonDefaults.json.decodeFromJsonElement(SessionCompressResponse.serializer(), result.toJsonElement()), startedAt)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                updateState { it.copy(isCompressing = false, compressionStatus = if (it.currentSessionId == sessionId) e.message ?: "Compression failed" else it.compressionStatus) }
            }
        }
    }

    /** Opens the current session's timeline afresh at its first page. */
    fun openTimeline() {
        timelineState.value = PagingState()
        loadMoreMessages(false)
    }

    /** Shows the messages a compression of [sessionId] kept (CoroutineTask 10 builds their rows), and counts it, while the chat still shows that session. */
    suspend fun handleCompressResponse(sessionId: String, response: SessionCompressResponse, startedAt: Long) {
        @Suppress("UNCHECKED_CAST")
        val rows = withContext(ioDispatcher) {
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> CoroutineTask(sessionId, response, this@ChatViewModel, c, 10).invoke(this, c) }
        } as List<ChatMessage>
        trackSessionEvent(this, sessionId, "session.compress", startedAt, System.currentTimeMillis() - startedAt, null, null, null, null, 248)
        updateState { state ->
            if (state.currentSessionId != sessionId) state.copy(isCompressing = false)
            else state.copy(messages = rows, isCompressing = false, compressionCount = (state.compressionCount ?: 0) + 1, compressionStatus = "Compressed: ${rows.size} messages kept")
        }
    }

    private inline fun updateState(change: (ChatUiState) -> ChatUiState) {
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(current, change(current))) return
        }
    }

    companion object {
        private const val PAGE_SIZE = 50

        /**
         * Notes a session call in the chat's event log: its method, the session, when it began and
         * how long it took (the Java form with defaults: the last four values are left out).
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun trackSessionEvent(viewModel: ChatViewModel, sessionId: String, method: String, startedAt: Long, durationMs: Long, a: Any?, b: Any?, c: Any?, d: Any?, mask: Int) {
            viewModel.logEvent("$method $sessionId at $startedAt (${durationMs} ms)", false)
        }

        /** sendMessage in the static form the input's send (ActionLambda2) calls. */
        @JvmStatic
        fun sendMessage(viewModel: ChatViewModel, text: String): Boolean = viewModel.sendMessage(text)

        private val CLIENT_ID = java.util.UUID.randomUUID().toString()

        /** This app's id as the client of its pending sends. */
        @JvmStatic
        fun clientId(): String = CLIENT_ID

        /** Whether [request] is still the one the chat waits for. */
        @JvmStatic
        fun matchesPending(viewModel: ChatViewModel, request: PendingRequest): Boolean = viewModel.pendingRequest === request

        /** Whether the chat is still on [entry]'s session. */
        @JvmStatic
        fun isSessionActive(viewModel: ChatViewModel, entry: SessionEntry): Boolean =
            entry.sessionId != null && entry.sessionId == viewModel.uiState.value.currentSessionId

        /** Sends [message] again, after [last] when the session had one. */
        @JvmStatic
        fun resend(viewModel: ChatViewModel, message: PendingMessage?, last: PendingMessage?, hasLast: Boolean) {
            if (hasLast && last != null && last != message) viewModel.sendMessage(last.text)
            if (message != null) viewModel.sendMessage(message.text)
        }

        /** startSession with its defaults (keepMessages false). */
        @JvmStatic
        fun startSession(viewModel: ChatViewModel, project: ProjectInfo?, mask: Int) = viewModel.startSession(false, project)

        @JvmStatic
        fun `startSession$default`(viewModel: ChatViewModel, project: ProjectInfo?, mask: Int) = viewModel.startSession(false, project)

        private fun initialState() = ChatUiState(
            emptyList<com.brilevik.hermesdroid.ui.chat.ChatMessage>(),
            null,
            emptyList<Any?>(),
            "",
            ConnectionStatus.Checking,
            false,
            false,
            false,
            BusySendMode.QUEUE,
            emptyList<Any?>(),
            false,
            "",
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            0,
            false,
            false,
            false,
            false,
            false,
            CommandCatalog(),
            emptyMap<Any?, Any?>(),
            false,
            false,
            emptyList<Any?>(),
            emptyList<Any?>(),
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            false,
            null,
            null,
            null,
            emptyList<Any?>(),
            null,
            null,
            0L,
            null,
            emptyList<Any?>(),
            null,
            null,
            emptyList<Any?>(),
            emptyList<Any?>(),
            null,
            false,
            false,
            null,
            emptyList<Any?>(),
            null,
            false,
            null,
            false,
            null,
        )
    }
}

/** The chat view model's coroutine bodies; variant 8 carries on after a lost connection: the socket reconnects and the session resumes. */
class ChatViewModelTask(
    private val viewModel: ChatViewModel,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    private var sessionId: String? = null
    private var command: String? = null

    /** Variant 0: sends [command] to session [sessionId] (a subagent's /steer). */
    constructor(viewModel: ChatViewModel, sessionId: String, command: String, continuation: Continuation<*>?, variant: Int) : this(viewModel, continuation, variant) {
        this.sessionId = sessionId
        this.command = command
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0) return viewModel.runCommand(sessionId!!, command!!)
        val client = Connections.client
        client.connect()
        val sessionId = viewModel.uiState.value.currentSessionId ?: return
        runCatching { client.call("session.resume", mapOf("session_id" to sessionId), 30_000L).await() }
    }
}
