/*
 * Stores chat messages through a database dispatcher, merging each incoming message with any
 * stored row of the same id before upserting it into a message cache. saveMessage runs
 * resolveMessage in a transaction, and resolveMessage works out the sequence, anchor, content
 * type, content and status before calling upsertMessage. removeMessages deletes the session's rows
 * whose id yields a sequence, saves the given messages again, re-anchors the remaining regular
 * rows and returns the session's rows with no extractable sequence.
 */
package unnamed

class ChatMessageStore(val dispatcher: DbDispatcher) {
    val cache = MessageCache(CacheConfig(14), CacheConfig(15))

    suspend fun saveMessage(msg: ChatMessage2) {
        DatabaseCalls.performInTransaction(dispatcher) {
            resolveMessage(msg)
        }
    }

    suspend fun upsertMessage(msg: ChatMessage2) {
        DatabaseCalls.perform(dispatcher, false, true) {
            cache.upsert(it, msg)
        }
    }

    suspend fun updateMessage(msg: ChatMessage2) {
        val existing = DatabaseCalls.perform(dispatcher, true, false) { ChatMessageQueries.findById(it, msg.id) }
        val merged = if (existing != null) {
            // Stored content takes priority and only sourceId comes from the incoming message;
            // saveMessage then runs the merged copy through resolveMessage.
            existing.copy(content = existing.content ?: msg.content, sourceId = msg.sourceId)
        } else msg
        saveMessage(merged)
    }

    suspend fun removeMessages(sessionId: String, sequenceIds: ArrayList<ChatMessage2>): List<ChatMessage2> {
        val allMessages = DatabaseCalls.perform(dispatcher, true, false) { ChatMessageQueries.findBySession(it, sessionId) }
        // Session rows are split by whether their id yields a sequence for this session: those
        // without one are kept and re-anchored, and those with one are deleted.
        val regular = allMessages.filter { MessageUtils.extractSequence(it.id, sessionId) == null }
        val systemIds = allMessages.filter { MessageUtils.extractSequence(it.id, sessionId) != null }.map { it.id }

        // Skipping an empty list avoids building an invalid "IN ()" clause.
        if (systemIds.isNotEmpty()) {
            // One placeholder per id, so three ids give "?,?,?" and the ids are bound as values.
            val placeholders = systemIds.joinToString(",") { "?" }
            val sql = "DELETE FROM chat_messages WHERE session_id = ? AND id IN ($placeholders)"
            DatabaseCalls.perform(dispatcher, false, true) {
                ChatMessageQueries.deleteByIds(it, sql, sessionId, systemIds)
            }
        }

        DatabaseCalls.performInTransaction(dispatcher) {
            saveAll(sequenceIds)
        }

        val affectedSeqIds = sequenceIds.mapNotNull { msg -> MessageUtils.extractSequence(msg.id, sessionId) }
        // The anchor is the first sequence found among the saved messages, or -1 when none of
        // their ids yields one.
        val anchorSeq = affectedSeqIds.firstOrNull() ?: -1L

        for (msg in regular) {
            if (MessageUtils.isPending(msg)) {
                val updated = msg.copy(anchorSeq = anchorSeq, status = null)
                upsertMessage(updated)
            } else {
                val sourceRef = msg.sourceId
                if (sourceRef == null || MessageUtils.extractSequence(sourceRef, sessionId) == null) {
                    // Messages without an assigned sequence get the next one
                    val newSeq = if (msg.isSending != 0) msg.seqId else DatabaseCalls.perform(dispatcher, true, false) {
                        ChatMessageQueries.nextSequence(it)
                    }
                    // Setting isSending to 1 means a later pass keeps this seqId instead of
                    // drawing another from nextSequence.
                    val updated = msg.copy(isSending = 1, seqId = newSeq, anchorSeq = anchorSeq, status = null)
                    upsertMessage(updated)
                } else {
                    // resolveMessage keeps COMPRESSED_ALIAS on every later save of this id.
                    val updated = msg.copy(contentType = "COMPRESSED_ALIAS")
                    upsertMessage(updated)
                }
            }
        }
        // The session is read again so the result reflects the upserts above.
        return DatabaseCalls.perform(dispatcher, true, false) { ChatMessageQueries.findBySession(it, sessionId) }
            .filter { MessageUtils.extractSequence(it.id, sessionId) == null }
    }

    suspend fun resolveMessage(msg: ChatMessage2) {
        val existing = DatabaseCalls.perform(dispatcher, true, false) { ChatMessageQueries.findById(it, msg.id) }
        val sourceId = msg.sourceId ?: existing?.sourceId
        val senderRef = msg.senderId
        // Pending messages get -1; otherwise the sequence comes from sourceId, falling back to the
        // id, checked against the sender.
        val seq = if (MessageUtils.isPending(msg)) -1L else MessageUtils.extractSequence(sourceId ?: msg.id, senderRef)

        val seqIdValue = when {
            // A stored anchor wins; a special message without a sequence falls back to the
            // sender's last sequence, then to -1.
            existing != null -> existing.anchorSeq ?: msg.anchorSeq
            seq == null && ChatMessageFilter.isSpecialMessage(MessageTypes.classify(msg)) -> {
                msg.anchorSeq ?: DatabaseCalls.perform(dispatcher, true, false) {
                    ChatMessageQueries.lastSequence(it, senderRef)
                } ?: -1L
            }
            else -> msg.anchorSeq
        }

        val protectedType = existing?.contentType
        val contentType = if (protectedType == "COMPRESSED_ALIAS") "COMPRESSED_ALIAS" else msg.contentType
        val content = msg.content ?: existing?.content
        // isSending is 0 when a sequence was extracted and 1 when it was not.
        val isUndoneState = if (seq != null) 0 else 1
        // The order is extracted sequence, then stored seqId, then a fresh nextSequence value.
        val sequence = seq ?: existing?.seqId ?: DatabaseCalls.perform(dispatcher, true, false) {
            ChatMessageQueries.nextSequence(it)
        }
        // A stored status takes priority over the incoming one.
        val statusCol = existing?.status ?: msg.status

        val resolved = msg.copy(
            content = content,
            sourceId = sourceId,
            isSending = isUndoneState,
            seqId = sequence,
            contentType = contentType,
            anchorSeq = seqIdValue,
            status = statusCol
        )
        upsertMessage(resolved)
    }

    suspend fun saveAll(msgs: List<ChatMessage2>) {
        // Each message goes through saveMessage separately, so each is resolved against its own
        // stored row.
        for (m in msgs) saveMessage(m)
    }
}
