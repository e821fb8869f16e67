package com.brilevik.hermesdroid.ui.chat

import java.util.UUID

/**
 * One row of the chat transcript, as the chat screen shows it. A row restored from the server
 * has an id starting with "rest-" or a restId; a row made on this device has a local id and,
 * while it waits for its server copy, a localOrder.
 */
data class ChatMessage(
    val id: String = UUID.randomUUID().toString(),
    val role: MessageRole,
    val content: String,
    /** Attachment references such as "@image:a.png", or null when the row has none. */
    val attachments: List<String>? = null,
    /** Wall-clock time in milliseconds. */
    val timestamp: Long = System.currentTimeMillis(),
    /** An assistant row still growing as its turn streams in. */
    val isStreaming: Boolean = false,
    val reasoningText: String = "",
    /** How the row is shown, e.g. "clarify_response" or "local_feedback"; null for plain rows. */
    val displayKind: String? = null,
    val completionId: String? = null,
    /** The server's identity of the row, e.g. "rest-s1-42"; null for rows not yet on the server. */
    val restId: String? = null,
    /** A user row restored from the server that no local send has confirmed yet. */
    val isRestoredUnconfirmed: Boolean = false,
    val serverRowId: Long? = null,
    val reactions: List<String> = emptyList(),
    /** Order of a row made on this device, before its server copy arrives. */
    val localOrder: Long? = null,
    /** Sort key of the server row that a local special row was shown after. */
    val localAnchorOrder: Long? = null,
    /** Id of the local row that a special row follows. */
    val localPredecessorId: String? = null,
    /** A row loaded from the local history cache, not yet seen from the server. */
    val isHistoricalCache: Boolean = false,
    val toolCallId: String? = null,
    /** An approval the agent waits for in this row: answered from the chat, then cleared. */
    val approvalInfo: ApprovalInfo? = null,
    /** Where the row comes from: a send from this device not yet given back by the server, or the server. */
    val messageProvenance: unnamed.MessageProvenance? = null,
    /** A tool row's tool and how its call went. */
    val toolName: String? = null,
    val toolStatus: String? = null,
    /** An assistant row's finish time (ms), tokens and tokens per second. */
    val finishTimestamp: Long? = null,
    val tokenCount: Int? = null,
    val tps: Double? = null,
    /** Where [timestamp] comes from; null once a cached one is applied. */
    val timestampSource: String? = null,
) {
    /**
     * The Java form of the constructor with defaults in the first commit's layout of 28 slots
     * (BindingStore's clarify answer): a bit of [mask] set leaves its slot to the default. The
     * slots this class keeps are id (0), role, content, attachments (3), timestamp (4),
     * isStreaming (5) and displayKind (14); the others are ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        id: String?, role: MessageRole, content: String, attachments: List<String>?, timestamp: Long,
        isStreaming: Boolean, s6: Any?, s7: Any?, s8: Any?, s9: Any?, s10: Any?, s11: Any?, s12: Any?, s13: Any?,
        displayKind: String?, s15: Any?, s16: Any?, s17: Any?, s18: Any?, s19: Any?, s20: Any?, s21: Any?,
        s22: Boolean, s23: Boolean, s24: Any?, s25: Any?, s26: Any?, s27: Any?, mask: Int, marker: Any?,
    ) : this(
        id = if (mask and 1 != 0 || id == null) UUID.randomUUID().toString() else id,
        role = role,
        content = content,
        attachments = if (mask and 8 != 0) null else attachments,
        timestamp = if (mask and 16 != 0) System.currentTimeMillis() else timestamp,
        isStreaming = mask and 32 == 0 && isStreaming,
        displayKind = if (mask and (1 shl 14) != 0) null else displayKind,
    )
}

/** The approval a row asks for: the request's id and the command the agent wants to run. */
data class ApprovalInfo(val requestId: String?, val command: String?)
