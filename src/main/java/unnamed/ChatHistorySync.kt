/*
 * Applies a loaded batch of chat messages to the view model's shown list, but only while the
 * requested session is still current. It waits for an optional job, loads the final list through
 * the view model's analytics object, and returns false if the session check fails before or after
 * that load. Otherwise it returns true.
 */
package unnamed

import com.brilevik.hermesdroid.ui.chat.ChatMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

class ChatHistorySync(
    private val syncTrigger: Job?,
    private val cache: ChatViewModel,
    private val conversationId: String,
    private val requestedAt: Long,
    private val incomingMessages: List<ChatMessage>,
    private val updatedAt: Long
) {
    suspend operator fun invoke(): Boolean {
        // Wait for the pending job before syncing
        syncTrigger?.join()

        // Skip if the session changed while waiting
        if (!cache.isCurrentSessionKey(requestedAt, conversationId)) return false

        val finalMessages = cache.analytics.loadMessages(conversationId, incomingMessages)

        // Check again after loading
        if (!cache.isCurrentSessionKey(requestedAt, conversationId)) return false

        val finalById = finalMessages.associateBy { it.id }

        // The version bump and the UI update share the lock, so they happen together.
        synchronized(cache.lock) {
            // Versions count from 1 for each conversation: no entry gives 1, and an entry (3, t)
            // becomes (4, updatedAt).
            val nextVersion = (cache.messageCache[conversationId]?.first ?: 0L) + 1L
            cache.messageCache[conversationId] = Pair(nextVersion, updatedAt)

            cache.uiState.update { current ->
                if (!cache.isCurrentSessionKey(requestedAt, conversationId)) {
                    current
                } else {
                    // finalMessages come first, so distinctBy keeps their copy of any shared id.
                    // Incoming ids are then removed, and incomingMessages are appended last in
                    // their own order.
                    current.copy(
                        messages = (finalMessages + current.messages
                            .filter { MessageAttachments.findAttachment(it) == null }
                            .map { message ->
                                val stationMessage = finalById[message.id]
                                if (stationMessage != null) {
                                    message.copy(
                                        localAnchorOrder = stationMessage.localAnchorOrder,
                                        localPredecessorId = stationMessage.localPredecessorId
                                    )
                                } else {
                                    // A special message with no loaded counterpart, other than a
                                    // session marker, is anchored at updatedAt with no
                                    // predecessor.
                                    if (message.isSpecialMessage() && !message.isSessionMarker()) message.copy(localAnchorOrder = updatedAt, localPredecessorId = null) else message
                                }
                            })
                            .distinctBy { it.id }.filter { message -> incomingMessages.none { it.id == message.id } } + incomingMessages
                    )
                }
            }
        }

        return true
    }
}
