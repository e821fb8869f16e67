package unnamed

import com.brilevik.hermesdroid.ui.chat.ChatMessage

// The pieces the chat's send (ActionLambda2 case 1) reads.

/** Whether the input is busy (a send is still going out), as a state the input reads. */
class ChatStatus(@JvmField val busy: StateHolder)

/** The messages the chat list shows. */
class MessageListState(@JvmField val messages: List<ChatMessage>)

/**
 * A push the server delivered to this device for a session (a cron job's result, say): its body,
 * when it came and its marker. A push not yet [delivered] to the chat is put before the next
 * prompt of its session.
 */
data class PushEntry(
    @JvmField val id: String?,
    @JvmField val sessionId: String?,
    @JvmField val body: String?,
    @JvmField val timestamp: Long,
    @JvmField val marker: String?,
    @JvmField val delivered: Boolean = false,
) {
    companion object {
        /** The copy that ActionLambda2 makes of a push it used: the same push, now delivered. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copy(entry: PushEntry, id: String?, timestamp: Long, mask: Int): PushEntry = entry.copy(delivered = true)
    }
}

/** ChatRepository's companion: the interface's default holder. */
object ChatRepositoryCompanion

/** The session a branch was made from: its id and the row it was cut at. */
data class SessionRef(@JvmField val sessionId: String?, @JvmField val rowId: Long?)

/** A branch the chat made: when, and from which session. */
data class BranchRecord(@JvmField val createdAt: Long, @JvmField val source: SessionRef?)
