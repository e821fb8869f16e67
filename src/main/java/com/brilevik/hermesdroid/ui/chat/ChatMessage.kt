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
)
