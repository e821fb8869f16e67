@file:JvmName("ChatMessageReconciler")

package unnamed

import com.brilevik.hermesdroid.ui.chat.ChatMessage
import com.brilevik.hermesdroid.ui.chat.MessageRole
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Transcript reconciliation and optimistic-message display policy for chat.
 */

private val attachedContextPattern = Regex("""(?:^|\n)--- Attached Context ---\s*\n""")
private val attachmentRefPattern = Regex(
    """@(file|folder|url|image|tool|terminal):(?:"[^"\n]+"|'[^'\n]+'|`[^`\n]+`|\S+)"""
)
private val outOfBandStartPattern = Regex("""\[OUT-OF-BAND USER MESSAGE[^\n\]]*\]\s*""")
private val outOfBandEndPattern = Regex("""\s*\[/OUT-OF-BAND USER MESSAGE\]""")

/**
 * Canonical key for a JSON element, so structurally-equal inputs match.
 *
 * Object entries are sorted by key, arrays keep their order, and primitives are
 * tagged as whole numbers ("i"), other numbers ("d") or strings ("s").
 */
fun canonicalKey(inputRaw: JsonElement?): String {
    // JsonNull is a primitive and keys as "snull"; only a null input reaches the final branch and
    // throws.
    return when (inputRaw) {
        is JsonObject -> inputRaw.entries
            .sortedBy { it.key }
            .joinToString("|") { (k, v) -> "$k=${canonicalKey(v)}" }
        is JsonArray -> inputRaw.joinToString(",") { canonicalKey(it) }
        is JsonPrimitive -> {
            val content = inputRaw.content
            val num = content.toDoubleOrNull()
            when {
                num == null -> "s$content"
                // Whole-valued numbers collapse, so "2", "2.0" and 2 all give "i2", and a quoted
                // number gets the same key as the bare one. 2.5 gives "d2.5".
                num == num.toLong().toDouble() -> "i${num.toLong()}"
                else -> "d$num"
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/** Drops repeated ids, keeping the first position and the last copy of each message. */
fun dedupeById(messages: List<ChatMessage>): List<ChatMessage> =
    messages.associateBy { it.id }.values.toList()

/**
 * Merges restored ("rest-") rows into the local messages they match.
 *
 * A matched restored row is removed from the list and its server metadata is
 * folded into the local message instead. With [allowServerContentMerge] a match
 * is only taken when both sides share the same rest identity or completion id.
 */
internal fun mergeRestored(
    messages: ArrayList<ChatMessage>,
    allowServerContentMerge: Boolean,
    consumedLocalIds: Set<String>
): List<ChatMessage> {
    val deduped = dedupeById(messages)
    val incomingRestored = deduped.filter { it.id.startsWith("rest-") }
    val localMessages = deduped.filterNot { it.id.startsWith("rest-") }
    // With no restored or no local rows there is nothing to pair.
    if (incomingRestored.isEmpty() || localMessages.isEmpty()) return deduped

    val matchedLocal = incomingRestored.matchMessages(
        local = localMessages,
        consumedIds = consumedLocalIds
    )
    val contentRestoreOverrides = matchedLocal.mapIndexed { index, local ->
        local?.takeIf {
            // Without server content merge every match is kept. With it, a match needs the same
            // rest identity or equal non-null completion ids.
            !allowServerContentMerge ||
                restIdentity(incomingRestored[index]) == restIdentity(local) ||
                (
                    incomingRestored[index].completionId != null &&
                        incomingRestored[index].completionId == local.completionId
                    )
        }
    }
    // These are ids of matched restored rows, which are dropped from the result.
    val overriddenLocalIds = incomingRestored.indices.filter { index ->
        contentRestoreOverrides[index] != null
    }.map { index -> incomingRestored[index].id }.toSet()
    // Keyed by the local id, giving the restored row to fold into it.
    val localById = incomingRestored.indices.mapNotNull { index ->
        contentRestoreOverrides[index]?.id?.let { id -> id to incomingRestored[index] }
    }.toMap()

    val surviving = deduped
        .filter { it.id !in overriddenLocalIds }
        .map { message ->
            val restored = localById[message.id] ?: return@map message
            // User rows combine their visible text and attachments with the server copy.
            val merged = if (message.role == MessageRole.USER) {
                mergeUserContent(message.content, message.attachments, restored.content, restored.attachments)
            } else {
                null
            }
            // Local fields win where set, except reactions, and the row is marked confirmed.
            message.copy(
                content = merged?.content ?: message.content,
                attachments = merged?.attachments ?: message.attachments,
                displayKind = message.displayKind ?: restored.displayKind,
                completionId = message.completionId ?: restored.completionId,
                restId = restIdentity(restored),
                isRestoredUnconfirmed = false,
                serverRowId = message.serverRowId ?: restored.serverRowId,
                // Prefer the server's reactions unless it has none yet.
                reactions = restored.reactions.ifEmpty { message.reactions }
            )
        }
    return surviving
}

/**
 * Orders [historical] by the positions assigned to the server-local messages,
 * their tie-breaks and their position among [serverLocals].
 */
internal fun assignOrders(
    historical: List<ChatMessage>,
    serverLocals: List<ChatMessage>,
    stableLocalOrders: Map<String, Long>,
    previousDisplayed: List<ChatMessage>?
): ArrayList<ChatMessage> {
    val historicalWall = historical.mapNotNull { msg ->
        msg.sortKey()
    }
    // -1 when no historical row has a key.
    val maxHistorical = historicalWall.maxOrNull() ?: -1L
    // One below the smallest non-negative key, so fallback rows sit before every keyed row. Keys 5
    // and 9 give 4, and no keys give -1.
    val firstFallbackOrder = (historicalWall.filter { it >= 0 }.minOrNull() ?: 0L) - 1L
    // Wall time paired with the non-negative sort key of each historical message.
    val historicalSortKeys = historical.mapNotNull { msg ->
        msg.sortKey()?.takeIf { it >= 0 }?.let { key: Long ->
            msg.timestamp to key
        }
    }
    val assignments = mutableMapOf<String, Long>()
    val tieBreaks = mutableMapOf<String, Long>()
    // serverLocals come last, so their copy wins when an id is in both lists.
    val byId = (historical + serverLocals).associateBy { msg -> msg.id }
    // Each previously displayed message inherits the order of the next user message after it.
    val inheritedRawOrders = mutableMapOf<String, Long>()
    var inheritedRawOrder: Long? = null
    (previousDisplayed ?: emptyList()).asReversed().forEach { msg ->
        val own: Long? = stableLocalOrders[msg.id] ?: msg.sortKey()
        if (own != null && msg.role == MessageRole.USER) {
            inheritedRawOrder = own
        } else {
            inheritedRawOrder?.let { inheritedRawOrders[msg.id] = it }
        }
    }
    var inheritedOwnOrder: Long? = null
    var lastLocalOrder: Long? = null
    var inLocalBlock = false
    for (initial in serverLocals) {
        val msg = byId[initial.id] ?: initial
        val ownOrder = stableLocalOrders[msg.id] ?: msg.sortKey()

        when {
            ownOrder != null -> {
                assignments[msg.id] = ownOrder
                inheritedOwnOrder = ownOrder
                inLocalBlock = false
                lastLocalOrder = null
            }
            msg.localOrder != null && msg.isSpecialMessage() && msg.localAnchorOrder == null &&
                msg.localPredecessorId == null -> {
                // Land at the latest historical key not newer than this message.
                assignments[msg.id] = historicalSortKeys
                    .filter { (localStamp, _) -> localStamp <= msg.timestamp }
                    .maxOfOrNull { (_, key) -> key } ?: firstFallbackOrder
            }
            msg.isSpecialMessage() -> {
                val pred = msg.localPredecessorId?.let(byId::get)
                val predRaw = pred?.let { stableLocalOrders[it.id] ?: it.sortKey() }
                val anchorOrder = msg.localAnchorOrder
                assignments[msg.id] = when {
                    predRaw != null -> predRaw
                    // When the predecessor has no order of its own, the row goes one below the
                    // next user's order, so 12 becomes 11 and it shows before that user. With no
                    // such user it goes to the end.
                    pred != null ->
                        (inheritedRawOrders[msg.id] ?: inheritedRawOrders[pred.id])?.let { it - 1L }
                            ?: Long.MAX_VALUE
                    anchorOrder != null -> anchorOrder
                    // Outside a local block a special row takes the last own order when it is
                    // non-negative. A user row keeps even a negative one, and any other row goes
                    // to the newest historical key.
                    !inLocalBlock -> inheritedOwnOrder?.takeIf { it >= 0L }
                        ?: if (msg.role == MessageRole.USER && inheritedOwnOrder != null) {
                            inheritedOwnOrder
                        } else {
                            maxHistorical
                        }
                    else -> inheritedRawOrders[msg.id]?.let { it - 1L } ?: Long.MAX_VALUE
                }
                if (pred != null && predRaw == null) {
                    tieBreaks[msg.id] = pred.localOrder ?: Long.MAX_VALUE
                } else if (inLocalBlock && msg.localAnchorOrder == null && msg.localOrder == null) {
                    // A special row inside a local block tie-breaks on the localOrder of the last
                    // ordinary local row.
                    tieBreaks[msg.id] = lastLocalOrder ?: Long.MAX_VALUE
                }
            }
            // An ordinary local row opens a local block, which changes how later special rows are
            // placed.
            !msg.isHistoricalCache && !msg.isRestoredUnconfirmed -> {
                lastLocalOrder = msg.localOrder
                inheritedRawOrders[msg.id]?.let { assignments[msg.id] = it - 1L }
                inLocalBlock = true
            }
            else -> assignments[msg.id] = firstFallbackOrder
        }
    }
    val serverLocalIndex = serverLocals.withIndex().associate { (index, message) -> message.id to index }
    // Rows with an assignment sort before rows without one. A null tie-break or null index sorts
    // before a set one, and the stable sort keeps historical order among full ties.
    val comparator = compareBy<IndexedValue<ChatMessage>> { it.value.id !in assignments }
        .thenBy { assignments[it.value.id] }
        .thenBy { tieBreaks[it.value.id] }
        .thenBy { serverLocalIndex[it.value.id] }
    // Only historical rows are returned; serverLocals only supply orders. A historical row not in
    // serverLocals gets no assignment and lands after all assigned rows.
    return historical.withIndex()
        .sortedWith(comparator)
        .mapTo(ArrayList(historical.size)) { it.value }
}

fun ChatMessage.isSpecialMessage(): Boolean =
    (role == MessageRole.USER && (content.startsWith("/") || displayKind == "clarify_response")) ||
        role == MessageRole.SYSTEM ||
        (role == MessageRole.ASSISTANT && displayKind == "local_feedback")

fun ChatMessage.isSessionMarker(): Boolean =
    role == MessageRole.SYSTEM &&
        (content == "Session created" || content == "Session branched")

/** Order taken from the numeric suffix of the message's rest identity. */
fun ChatMessage.sortKey(): Long? {
    // Session markers sort first at -1 unless anchored, in which case they have no key.
    if (isSessionMarker()) return if (localAnchorOrder == null) -1L else null
    // A local row without a rest id has no key.
    if (localOrder != null && restId == null) return null
    // A rest identity ending in "-42" gives 42; a non-numeric suffix gives null.
    return restIdentity(this)?.let { rowId -> rowId.substringAfterLast('-').toLongOrNull(radix = 10) }
}

/** The message's own time in milliseconds, or null when it has none. */
fun timestampMillis(message: ChatMessage): Long? = message.timestamp.takeIf { it > 0 }

/** Two user messages sent close together whose content matches apart from their server identity. */
fun isNearDuplicateUser(
    matcher: MessageMatcher,
    message: ChatMessage,
    other: ChatMessage
): Boolean = message.role == MessageRole.USER &&
    other.role == MessageRole.USER &&
    message.displayKind != "clarify_response" &&
    other.displayKind != "clarify_response" &&
    !message.isSpecialMessage() &&
    !other.isSpecialMessage() &&
    !message.content.isBlank() &&
    matcher.canConverge(
        message.copy(restId = null, serverRowId = null),
        other.copy(restId = null, serverRowId = null)
    ) &&
    kotlin.math.abs(message.timestamp - other.timestamp) <= 120_000L

/**
 * Pairs each message of this list with at most one message of [local]. The
 * result has one slot per message of this list, null where nothing matched.
 */
internal fun List<ChatMessage>.matchMessages(
    local: List<ChatMessage>,
    matcher: MessageMatcher = MessageMatcher(17),
    allowNoCompletionIdFallback: Boolean = true,
    consumedIds: Set<String> = emptySet(),
    pendingServerRowIds: Set<Long> = emptySet(),
): List<ChatMessage?> {
    val localIndexById = local.withIndex().associate { (index, message) -> message.id to index }
    // On duplicate keys toMap keeps the last index.
    val localIndexByRestId = local.withIndex().mapNotNull { (index, message) ->
        restIdentity(message)?.let { it to index }
    }.toMap()
    val localIndexByServerRow = local.withIndex().mapNotNull { (index, message) ->
        message.serverRowId?.let { (message.role to it) to index }
    }.toMap()
    val taken = BooleanArray(local.size)
    val matched = arrayOfNulls<ChatMessage>(size)

    // Exact identity first: id, rest identity, then role and server row.
    forEachIndexed { index, message ->
        val candidate = localIndexById[message.id]
            ?: restIdentity(message)?.let(localIndexByRestId::get)
            ?: message.serverRowId?.let { localIndexByServerRow[message.role to it] }
        // taken keeps the pairing one-to-one. A message whose exact match is already taken falls
        // through to the content passes.
        if (candidate != null && !taken[candidate]) {
            taken[candidate] = true
            matched[index] = local[candidate]
        }
    }

    val localIndicesByRole = local.indices.groupBy { local[it].role }
    val localIndicesByToolCall = local.indices
        .filter { !local[it].toolCallId.isNullOrBlank() }
        .groupBy { local[it].toolCallId }
    val localToolIndicesByContent = local.indices
        .filter { local[it].role == MessageRole.TOOL }
        .groupBy { matcher.normalizeContent(local[it].content) }

    // Assistant rows are matched newest first, before all other rows.
    val otherIndices = indices.filter { this[it].role != MessageRole.ASSISTANT }
    // Assistant candidates are also reversed, so the newest server reply claims the newest local
    // reply before older ones can.
    val assistantIndices = indices.reversed().filter { this[it].role == MessageRole.ASSISTANT }
    for (index in assistantIndices + otherIndices) {
        val authoritative = this[index]
        if (matched[index] != null) continue
        val candidates = if (authoritative.role == MessageRole.TOOL) {
            val byToolCall = localIndicesByToolCall[authoritative.toolCallId].orEmpty()
            // Content matches are tried before tool-call matches. An index in both lists is
            // harmless because taken is checked.
            localToolIndicesByContent[matcher.normalizeContent(authoritative.content)].orEmpty() + byToolCall
        } else {
            val byRole = localIndicesByRole[authoritative.role].orEmpty()
            if (authoritative.role == MessageRole.ASSISTANT) byRole.asReversed() else byRole
        }
        val candidate = candidates.firstOrNull { localIndex ->
            val optimistic = local[localIndex]
            !taken[localIndex] &&
                optimistic.id !in consumedIds &&
                authoritative.id !in consumedIds &&
                (
                    allowNoCompletionIdFallback ||
                        !(
                            authoritative.role == MessageRole.ASSISTANT &&
                                authoritative.completionId == null &&
                                optimistic.completionId == null
                            )
                    ) &&
                (restIdentity(authoritative) == null) != (restIdentity(optimistic) == null) &&
                (
                    matcher.canConverge(authoritative, optimistic) || (
                        allowNoCompletionIdFallback && authoritative.role == MessageRole.ASSISTANT &&
                            !authoritative.content.isBlank() && !optimistic.content.isBlank() &&
                            authoritative.completionId != null &&
                            authoritative.completionId == optimistic.completionId &&
                            contentsOverlap(authoritative.content, optimistic.content)
                        )
                    )
        }
        if (candidate != null) {
            taken[candidate] = true
            matched[index] = local[candidate]
        }
    }

    val pendingLocalUsers = local.indices.filter {
        !taken[it] && local[it].role == MessageRole.USER &&
            (local[it].isRestoredUnconfirmed || local[it].serverRowId in pendingServerRowIds)
    }
    if (pendingLocalUsers.isNotEmpty()) {
        val unmatchedRestoredUsers = indices.filter {
            matched[it] == null && this[it].role == MessageRole.USER && restIdentity(this[it]) != null
        }
        for (localIndex in pendingLocalUsers) {
            val restoredIndex = unmatchedRestoredUsers.filter {
                matched[it] == null && isNearDuplicateUser(matcher, this[it], local[localIndex])
            }.singleOrNull() ?: continue
            val localCount = pendingLocalUsers.count {
                !taken[it] && isNearDuplicateUser(matcher, this[restoredIndex], local[it])
            }
            val restoredCount = unmatchedRestoredUsers.count {
                matched[it] == null && isNearDuplicateUser(matcher, this[it], local[localIndex])
            }
            // Only an unambiguous one-to-one pair is matched.
            if (localCount == 1 && restoredCount == 1) {
                taken[localIndex] = true
                matched[restoredIndex] = local[localIndex]
            }
        }
    }
    return matched.toList()
}

/**
 * Clears the reasoning text of a restored assistant reply when the blank
 * restored assistant row right before it already carries the same reasoning.
 */
internal fun stripRepeatedReasoning(messages: List<ChatMessage>): ArrayList<ChatMessage> {
    val result = ArrayList<ChatMessage>(messages.size)
    messages.forEachIndexed { index, raw ->
        var message = raw
        // Only the directly preceding row counts; a blank row further back does not.
        val previous = messages.getOrNull(index - 1)
        if (
            previous?.role == MessageRole.ASSISTANT &&
            previous.content.isBlank() &&
            restIdentity(previous) != null &&
            !previous.reasoningText.isNullOrBlank() &&
            message.role == MessageRole.ASSISTANT &&
            !message.content.isBlank() &&
            restIdentity(message) != null &&
            message.reasoningText == previous.reasoningText
        ) message = message.copy(reasoningText = "")
        result.add(message)
    }
    return result
}

/** Visible text of a message with wrappers, attachment lines and screenshot placeholders removed. */
fun contentKey(content: String): String {
    // The wrapper is removed before the attached block, so a block inside the wrapper is cut too.
    // "hi\n@image:a.png" gives "hi".
    val lines = stripAttachedContextBlock(unwrapOutOfBandMessage(content)).lines()
        .map { it.trim() }
        .filter { line ->
            !line.startsWith("@image:") && !line.startsWith("@file:") && line != "[screenshot]"
        }
    return lines.joinToString("\n").trim()
}

/** Cuts off a trailing "Attached Context" block when it holds attachment references. */
fun stripAttachedContextBlock(content: String): String {
    // The header must start the text or follow a newline, and the first one found is used.
    val match = attachedContextPattern.find(content)
    if (match != null) {
        val block = content.substring(match.range.last + 1)
        // Without an attachment reference in the block, the text is returned unchanged.
        if (attachmentRefPattern.containsMatchIn(block)) {
            return content.substring(0, match.range.first).trimEnd()
        }
    }
    return content
}

/** Returns the body of an out-of-band user message, or [content] when it is not wrapped. */
fun unwrapOutOfBandMessage(content: String): String {
    val trimmed = content.trimStart()
    val start = outOfBandStartPattern.find(trimmed)
    // The start marker must open the text after leading whitespace; otherwise the original,
    // untrimmed content is returned.
    if (start == null || start.range.first != 0) return content
    val body = trimmed.substring(start.range.last + 1)
    val end = outOfBandEndPattern.find(body)
    // Without an end marker the whole rest is the body.
    return (if (end != null) body.substring(0, end.range.first) else body).trim()
}

/**
 * Anchors a special local message without rest identity to the displayed list:
 * it takes the sort key of the last keyed message and the id of the last
 * ordinary message after it as predecessor.
 */
fun anchorLocalMessage(message: ChatMessage, displayed: List<ChatMessage>): ChatMessage {
    // Only special rows without rest identity that are not session markers are anchored; others
    // return unchanged.
    if (message.isSpecialMessage() && restIdentity(message) == null && !message.isSessionMarker()) {
        val anchor = displayed.lastOrNull { it.sortKey() != null }
        // Without an anchor nothing is dropped, so the predecessor comes from the whole list.
        val afterAnchor = displayed.drop((if (anchor != null) displayed.indexOf(anchor) else -1) + 1)
        val predecessor = afterAnchor.lastOrNull {
            !it.isSpecialMessage() && !it.isHistoricalCache && !it.isRestoredUnconfirmed
        }
        // -1 when no displayed row has a key.
        val anchorOrder = anchor?.sortKey() ?: -1L
        return message.copy(
            localAnchorOrder = anchorOrder,
            localPredecessorId = predecessor?.id
        )
    }
    return message
}

/** The reconciler's rules under the name the message comparators call. */
object ChatMessageOrdering {
    /** A special row is placed by its anchor order. */
    @JvmStatic
    fun isAnchorCandidate(message: ChatMessage): Boolean = message.isSpecialMessage()
}
