package unnamed

import com.brilevik.hermesdroid.ui.chat.ChatMessage
import com.brilevik.hermesdroid.ui.chat.MessageRole
import kotlin.Triple

/**
 * Merges freshly loaded messages with the current UI state. Returns the loaded list, the
 * merged list to render and the todos to show.
 */
private class ChatHistoryMerger(
    private val transform: (List<ChatMessage>) -> List<ChatMessage>,
    private val state: ChatUiState,
    private val remoteMode: Boolean,
    private val pendingIds: LinkedHashSet<String>,
    private val baseMessages: List<ChatMessage>,
    private val replaceMode: Boolean,
    private val useServerRows: Boolean,
    private val strictOrder: Boolean,
    private val statusById: LinkedHashMap<String, PendingMessage>,
    private val localIds: LinkedHashSet<String>,
    private val confirmedIds: LinkedHashSet<String>,
    private val removedIds: Set<String>,
) {
    /**
     * The loaded list is not passed in; it is produced by applying transform to the current
     * state's messages.
     */
    fun merge(): Triple<List<ChatMessage>, List<ChatMessage>, Collection<*>> {
        val current = state.messages
        var incoming = transform(current)
        val currentById = current.associateBy { it.id }
        if (remoteMode) {
            // Re-derive the cache and restore flags of every loaded message from the current state.
            incoming = incoming.map { message ->
                val status = statusById[message.id]
                // Operator precedence makes the last clause "no tracked status, or status both
                // ACCEPTED and confirmed", so an untracked local message counts as accepted.
                val acceptedLocal = message.role == MessageRole.USER &&
                    message.messageProvenance == MessageProvenance.LOCAL_PENDING &&
                    messageKey(message) == null &&
                    message.localAnchorOrder == null &&
                    message.localPredecessorId == null &&
                    !message.isSpecialMessage() &&
                    (status == null || status.status == SendStatus.ACCEPTED && status.confirmed)
                val existing = currentById[message.id]
                // A loaded message is cache only if state has no message with its id or that
                // message is already cache; it must not be special or local-pending, and a user
                // message also needs a key. Example: a new assistant reply gives true, a keyless
                // user message gives false.
                val historicalCache = (existing == null || existing.isHistoricalCache) &&
                    !message.isSpecialMessage() &&
                    message.messageProvenance != MessageProvenance.LOCAL_PENDING &&
                    (messageKey(message) != null || message.role != MessageRole.USER)
                // Only keyless, non-special user messages qualify, and local-pending ones only
                // when acceptedLocal holds.
                val restoredUnconfirmed = if (
                    message.role == MessageRole.USER &&
                    messageKey(message) == null &&
                    !message.isSpecialMessage() &&
                    (message.messageProvenance != MessageProvenance.LOCAL_PENDING || acceptedLocal)
                ) {
                    // Ids created locally and not yet confirmed are never flagged as
                    // restored-unconfirmed.
                    if (message.id in localIds && message.id !in confirmedIds) {
                        false
                    } else {
                        // Otherwise the current flag is kept, and a message not yet in state
                        // defaults to true.
                        currentById[message.id]?.isRestoredUnconfirmed ?: true
                    }
                } else {
                    false
                }
                message.copy(
                    isHistoricalCache = historicalCache,
                    isRestoredUnconfirmed = restoredUnconfirmed,
                )
            }
        }
        // Only messages that passed the acceptedLocal test can match here, since other
        // local-pending messages get false above.
        val restoredLocalIds = incoming
            .filter { it.isRestoredUnconfirmed && it.messageProvenance == MessageProvenance.LOCAL_PENDING }
            .map { it.id }
        // These ids go to matching as consumed ids.
        val dispatchingIds = pendingIds + restoredLocalIds
        val merged: List<ChatMessage>
        if (remoteMode) {
            // Carry over the rest ids already known for the current messages.
            val withRestIds = incoming.map { message ->
                val restId = currentById[message.id]?.restId
                if (restId != null) message.copy(restId = restId) else message
            }
            // Called with false here, before ordering; the non-remote path calls it with true
            // after assignOrders.
            val restored = mergeRestored(ArrayList(withRestIds), false, dispatchingIds)
            // Matches align with restored by index, and a null entry means no current counterpart;
            // matching without a completion id is disallowed here.
            val matches = restored.matchMessages(current, allowNoCompletionIdFallback = false, consumedIds = dispatchingIds)
            val adopted = restored.mapIndexedNotNull { index, message ->
                val old = matches[index] ?: return@mapIndexedNotNull null
                // When both sides are assistant text that normalizes the same, the old exact text
                // is preferred. A null result means base content is used later.
                var content = when {
                    old.role == MessageRole.ASSISTANT &&
                        old.content.nullIfBlank() != null &&
                        old.content.isSameNormalized(message.content) -> old.content
                    message.role == MessageRole.ASSISTANT &&
                        message.content.nullIfBlank() != null &&
                        message.content.isSameNormalized(old.content) -> message.content
                    else -> null
                }
                // A cached loaded message matched to a keyed old one keeps the old message and
                // only fills its missing tool, attachment, timing and token fields from the loaded
                // one.
                val base = if (message.isHistoricalCache && messageKey(old) != null) {
                    old.copy(
                        toolName = old.toolName ?: message.toolName,
                        toolCallId = if (old.toolCallId.isNullOrBlank()) message.toolCallId else old.toolCallId,
                        attachments = old.attachments ?: message.attachments,
                        finishTimestamp = old.finishTimestamp ?: message.finishTimestamp,
                        tokenCount = old.tokenCount ?: message.tokenCount,
                        tps = old.tps ?: message.tps,
                    )
                } else if (old.id.startsWith("rest-") && !message.id.startsWith("rest-")) {
                    // An old "rest-" message is superseded by a loaded one with a different id,
                    // but the id is still forced back to old.id below.
                    message
                } else {
                    old
                }
                // Keep the local anchor when only the loaded message carries a usable one.
                val anchorSource = if (
                    message.localAnchorOrder != null && (old.localAnchorOrder == null ||
                        old.localPredecessorId != null && message.localPredecessorId == null)
                ) {
                    // This happens when old has no anchor order, or when old has a predecessor and
                    // the loaded message has none.
                    message
                } else {
                    old
                }
                // User messages merge text and attachments from both sides; other roles skip this
                // step.
                val payload = if (base.role == MessageRole.USER) {
                    mergeUserPayload(content ?: base.content, base.attachments, message.content, message.attachments)
                } else {
                    null
                }
                // Keyed by old.id so that updatedCurrent can swap entries by id. The
                // restored-unconfirmed flag survives only when both sides have it and neither has
                // a key, and loaded reactions win unless they are empty.
                old.id to base.copy(
                    id = old.id,
                    content = payload?.content ?: (content ?: base.content),
                    attachments = payload?.attachments ?: base.attachments,
                    displayKind = old.displayKind ?: message.displayKind,
                    completionId = old.completionId ?: message.completionId,
                    restId = messageKey(old) ?: messageKey(message),
                    isRestoredUnconfirmed = old.isRestoredUnconfirmed && message.isRestoredUnconfirmed &&
                        messageKey(old) == null && messageKey(message) == null,
                    serverRowId = old.serverRowId ?: message.serverRowId,
                    localAnchorOrder = anchorSource.localAnchorOrder,
                    localPredecessorId = anchorSource.localPredecessorId,
                    reactions = message.reactions.ifEmpty { old.reactions },
                )
            }.toMap()
            // Maps each matched current id to the sort key of its loaded counterpart. Unmatched
            // entries and loaded messages without a sort key are skipped, and assignOrders uses
            // this map.
            val sortKeys = restored.indices.mapNotNull { index ->
                val oldId = matches[index]?.id ?: return@mapNotNull null
                restored[index].sortKey()?.let { oldId to it }
            }.toMap()
            // Replace adopted messages in place so the rendered order stays stable.
            val updatedCurrent = current.map { adopted[it.id] ?: it }
            // Example: current [a, b] and restored [x matched to b, y unmatched] give [y, a, b']
            // before ordering.
            val unmatched = restored.filterIndexed { index, _ -> matches[index] == null }
            merged = stripRepeatedReasoning(
                assignOrders(
                    normalizeMessages(unmatched + updatedCurrent),
                    current + restored,
                    sortKeys,
                    null,
                )
            )
        } else {
            // Base messages join the current ones as match candidates.
            val combined = baseMessages + current
            var excludedRowIds: Set<Long> = emptySet()
            // Stale server rows are only looked for when appending with server rows enabled.
            if (!replaceMode && useServerRows) {
                // Server rows that are held locally but no longer returned by the load.
                val knownRowIds = incoming.mapNotNullTo(LinkedHashSet()) { it.serverRowId }
                val oldestTimestamp = incoming
                    .filter { it.serverRowId != null }
                    .minOfOrNull { it.timestamp }
                // If no loaded message has a server row, nothing is excluded.
                if (oldestTimestamp != null) {
                    // Example: loaded rows 5 and 6 with an oldest timestamp of 100, and current
                    // rows 4 (t=90), 5 and 7 (t=120). Strict order excludes {7}; otherwise it
                    // excludes {4, 7}.
                    excludedRowIds = current.asSequence()
                        .filter { it.serverRowId != null }
                        .filter { !strictOrder || it.timestamp >= oldestTimestamp }
                        .mapNotNull { it.serverRowId }
                        .filterNotTo(LinkedHashSet()) { it in knownRowIds }
                }
            }
            val normalizedIncoming = normalizeMessages(incoming)
            val normalizedCombined = normalizeMessages(combined)
            val matches = normalizedIncoming.matchMessages(
                normalizedCombined,
                allowNoCompletionIdFallback = !replaceMode,
                consumedIds = dispatchingIds,
                pendingServerRowIds = excludedRowIds,
            )
            // Ids of candidates consumed by a match; all other candidates are carried over
            // unchanged as unmatched.
            val matchedIds = matches.mapNotNull { it?.id }.toSet()
            val reconciled = normalizedIncoming.mapIndexed { index, message ->
                val old = matches[index]
                if (old?.role == MessageRole.USER) {
                    // The loaded text replaces the old text only when the old message was cache
                    // and the loaded one brings attachments.
                    val content = if (old.isHistoricalCache && !message.attachments.isNullOrEmpty()) {
                        message.content
                    } else {
                        old.content
                    }
                    val payload = mergeUserPayload(content, old.attachments, message.content, message.attachments)
                    val key = messageKey(message) ?: messageKey(old)
                    // restId is set only when the resolved key differs from the old id, and both
                    // cache flags are cleared.
                    old.copy(
                        content = payload.content,
                        attachments = payload.attachments,
                        displayKind = message.displayKind ?: old.displayKind,
                        restId = if (key != old.id) key else null,
                        isHistoricalCache = false,
                        isRestoredUnconfirmed = false,
                        serverRowId = message.serverRowId ?: old.serverRowId,
                        reactions = message.reactions.ifEmpty { old.reactions },
                    )
                } else if (old != null && !old.id.startsWith("rest-")) {
                    val content = if (
                        old.role == MessageRole.ASSISTANT &&
                        old.content.nullIfBlank() != null &&
                        old.content.isSameNormalized(message.content)
                    ) {
                        old.content
                    } else {
                        message.content
                    }
                    old.copy(
                        content = content,
                        reasoningText = if (message.reasoningText.isNullOrBlank()) old.reasoningText else message.reasoningText,
                        timestamp = message.timestamp,
                        isStreaming = message.isStreaming,
                        toolName = message.toolName ?: old.toolName,
                        toolStatus = message.toolStatus ?: old.toolStatus,
                        toolCallId = if (message.toolCallId.isNullOrBlank()) old.toolCallId else message.toolCallId,
                        attachments = message.attachments ?: old.attachments,
                        displayKind = message.displayKind ?: old.displayKind,
                        tokenCount = message.tokenCount ?: old.tokenCount,
                        completionId = message.completionId ?: old.completionId,
                        restId = messageKey(message) ?: messageKey(old),
                        isHistoricalCache = false,
                        isRestoredUnconfirmed = false,
                        serverRowId = message.serverRowId ?: old.serverRowId,
                        reactions = message.reactions.ifEmpty { old.reactions },
                    )
                } else {
                    // This covers unmatched messages and matches to old "rest-" messages. The
                    // loaded message keeps its own id and takes only the old text and completionId
                    // from the old one.
                    val content = if (
                        message.role == MessageRole.ASSISTANT && old != null &&
                        old.content.nullIfBlank() != null &&
                        old.content.isSameNormalized(message.content)
                    ) {
                        old.content
                    } else {
                        message.content
                    }
                    message.copy(
                        content = content,
                        completionId = message.completionId ?: old?.completionId,
                        isHistoricalCache = false,
                        isRestoredUnconfirmed = false,
                    )
                }
            }
            val unmatched = normalizedCombined.filter { it.id !in matchedIds }
            // Appending puts reconciled messages before the leftovers, while replace mode puts the
            // leftovers first.
            val ordered = if (!replaceMode) reconciled + unmatched else unmatched + reconciled
            val sortKeys = normalizedIncoming.indices.mapNotNull { index ->
                val oldId = matches[index]?.id ?: return@mapNotNull null
                normalizedIncoming[index].sortKey()?.let { oldId to it }
            }.toMap()
            val finalized = stripRepeatedReasoning(
                mergeRestored(
                    assignOrders(ordered, normalizedCombined, sortKeys, normalizedCombined),
                    true,
                    dispatchingIds,
                )
            )
            // Removed messages disappear unless they carry a message key.
            merged = finalized.filterNot { it.id in removedIds && messageKey(it) == null }
        }
        // The current list instance is returned whenever the merged list is equal to it.
        val result = if (merged != current) merged else current
        val todos = extractTodos(merged)
        val nextTodos = if (todos.isEmpty()) state.todos else todos
        return Triple(incoming, result, nextTodos)
    }
}
