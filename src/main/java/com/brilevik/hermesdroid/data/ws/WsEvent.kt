package com.brilevik.hermesdroid.data.ws

import com.brilevik.hermesdroid.data.model.ConnectionOperationSnapshot

/** What the socket delivers, one per message read; see [WsEventParser]. */
sealed class WsEvent {
    /** The result of a request this client sent. */
    data class RpcResult(val id: String, val result: Any?) : WsEvent()

    data class RpcError(val id: String, val error: JsonRpcError) : WsEvent()

    /** A request the server sends to the client; [replayed] when it came from a resume's open_requests. */
    data class ServerRequest(
        val id: String,
        val method: String,
        val params: Map<String, Any?>,
        val replayed: Boolean,
    ) : WsEvent()

    /** A session's ids and state: session_id, stored_session_id, running. */
    data class SessionInfo(val data: Map<String, Any?>?) : WsEvent()

    data class SessionTitle(val storedSessionId: String?, val title: String?) : WsEvent()

    data class SessionReclaimed(val sessionId: String?) : WsEvent()

    /** The assistant has started a turn. */
    data class MessageStart(val sessionId: String?) : WsEvent()

    /** A piece of the assistant's message as it streams in; the row grows by [text]. */
    data class MessageDelta(val sessionId: String?, val text: String?) : WsEvent()

    /** The assistant's finished message, with the reasoning that led to it, if any. */
    data class MessageComplete(
        val sessionId: String?,
        val storedSessionId: String?,
        val text: String?,
        val reasoning: String? = null,
    ) : WsEvent()

    /** A tool the agent ran in the turn has finished: its name, call id and output (often JSON). */
    data class ToolComplete(val sessionId: String?, val toolName: String?, val toolCallId: String?, val output: String?) : WsEvent()

    /** The turn is over. */
    data class MessageDone(val sessionId: String?) : WsEvent()

    /** The agent asks to approve a step: request_id, stored_session_id and its description. */
    data class ApprovalRequest(
        val sessionId: String?,
        val requestId: String? = null,
        val storedSessionId: String? = null,
        val description: String? = null,
    ) : WsEvent()

    /** The agent asks a question ([question], with [choices] to pick from) and waits for clarify.respond. */
    data class ClarifyRequest(
        val sessionId: String?,
        val requestId: String? = null,
        val question: String? = null,
        val choices: List<String>? = null,
    ) : WsEvent()

    /**
     * The agent asks for a value and waits for its answer under [requestId]: [method] is
     * secret.request, sudo.request, vault.unlock.request, vault.code.request or
     * vault.save_login.request.
     */
    data class PromptRequest(val method: String, val sessionId: String?, val requestId: String?) : WsEvent()

    /** News of a subagent that a session's turn runs: its ids, goal, status and latest step. */
    data class SubagentUpdate(val sessionId: String?, val id: String, val taskId: String?, val goal: String?, val status: String?, val step: String?) : WsEvent()

    /** A session's background processes as they now stand (process.update): each by its id. */
    data class ProcessUpdate(val sessionId: String?, val processes: List<com.brilevik.hermesdroid.data.model.ProcessInfo>) : WsEvent()

    data object GatewayReady : WsEvent()

    /** An account connection's operation moved on (connection.update): its op id, owner and whether it has settled. */
    data class ConnectionUpdate(val snapshot: ConnectionOperationSnapshot?) : WsEvent()

    /** A message that is not valid JSON-RPC, or a notification this client does not read. */
    data class Unknown(val raw: String) : WsEvent()
}
