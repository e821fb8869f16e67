package com.brilevik.hermesdroid.data.ws

import com.brilevik.hermesdroid.data.model.ConnectionOperationSnapshot
import com.brilevik.hermesdroid.data.model.ProcessInfo

/** Turns a decoded socket message into a [WsEvent]; notifications are told apart by method. */
object WsEventParser {
    fun parse(message: JsonRpcResponse, raw: String): WsEvent {
        val id = message.id
        val method = message.method
        if (id != null && method == null) {
            val error = message.error
            return if (error != null) WsEvent.RpcError(id, error) else WsEvent.RpcResult(id, message.result?.toAny())
        }
        @Suppress("UNCHECKED_CAST")
        val params = (message.params?.toAny() as? Map<String, Any?>) ?: emptyMap()
        if (id != null && method != null) {
            return WsEvent.ServerRequest(id, method, params, false)
        }
        return notification(method, params, message.params?.eventSessionId(), raw)
    }

    /** The event of notification [method] with [params] (also that of a request the server replays). */
    fun notification(method: String?, params: Map<String, Any?>, sessionId: String?, raw: String): WsEvent {
        return when (method) {
            "session.info" -> WsEvent.SessionInfo(params)
            "session.title" -> WsEvent.SessionTitle(params["stored_session_id"] as? String, params["title"] as? String)
            "session.reclaimed" -> WsEvent.SessionReclaimed(sessionId)
            "message.start" -> WsEvent.MessageStart(sessionId)
            "message.delta" -> WsEvent.MessageDelta(sessionId, params["text"] as? String)
            "message.complete" ->
                WsEvent.MessageComplete(sessionId, params["stored_session_id"] as? String, params["text"] as? String, params["reasoning"] as? String)
            "tool.complete" ->
                WsEvent.ToolComplete(sessionId, params["tool_name"] as? String, params["tool_call_id"] as? String, params["output"] as? String)
            "message.done" -> WsEvent.MessageDone(sessionId)
            "approval.request" -> WsEvent.ApprovalRequest(
                sessionId,
                params["request_id"] as? String,
                params["stored_session_id"] as? String,
                params["description"] as? String,
            )
            "clarify.request" -> WsEvent.ClarifyRequest(
                sessionId,
                params["request_id"] as? String,
                params["question"] as? String,
                (params["choices"] as? List<*>)?.mapNotNull { it as? String },
            )
            "secret.request", "sudo.request", "vault.unlock.request", "vault.code.request", "vault.save_login.request" ->
                WsEvent.PromptRequest(method, sessionId, params["request_id"] as? String)
            "subagent.update" -> WsEvent.SubagentUpdate(
                sessionId,
                params["subagent_id"] as? String ?: "",
                params["task_id"] as? String,
                params["goal"] as? String,
                params["status"] as? String,
                params["step"] as? String,
            )
            "process.update" -> WsEvent.ProcessUpdate(
                sessionId,
                (params["processes"] as? List<*>).orEmpty().mapNotNull { ((it as? Map<*, *>)?.get("session_id") as? String)?.let(::ProcessInfo) },
            )
            "gateway.ready" -> WsEvent.GatewayReady
            "connection.update" -> WsEvent.ConnectionUpdate(
                (params["op_id"] as? String)?.let {
                    ConnectionOperationSnapshot(it, params["account_owned"] as? Boolean ?: false, params["settled"] as? Boolean ?: false)
                },
            )
            else -> WsEvent.Unknown(raw)
        }
    }
}
