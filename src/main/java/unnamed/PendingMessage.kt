package unnamed

/**
 * A message sent from this device that the server has not taken yet (or one to send once a
 * session takes it); [serverId] once it has an id there.
 */
data class PendingMessage(
    val id: String,
    @JvmField val text: String,
    @JvmField val status: MessageStatus,
    val serverId: String?,
    /** Still waiting for the session to take it. */
    @JvmField val isPending: Boolean = true,
    /** The client that made it (ChatViewModel.clientId) and the session it goes to. */
    val clientId: String = ChatViewModel.clientId(),
    val sessionId: String? = null,
    /** The files that go with it. */
    val attachmentBatch: AttachmentBatch? = null,
    /** A send of unknown outcome that the user has seen. */
    val acknowledged: Boolean = false,
) {
    /** The server's row of its user message, once the server has given it an id. */
    val rowId: Long?
        get() = serverId?.toLongOrNull()

    /** status under the name the session's sync (SessionSyncLambda) reads. */
    val state: MessageStatus
        get() = status

    /** The server has taken it under an id of its own. */
    val confirmed: Boolean
        get() = serverId != null

    @JvmOverloads
    constructor(text: String, isPending: Boolean = true) : this(java.util.UUID.randomUUID().toString(), text, MessageStatus.QUEUED, null, isPending)

    companion object {
        /**
         * The masked copy that CaseMapper's send-queue cases make: a clear bit of [mask] takes the
         * argument in place of the field, bit 6 the status and bit 12 [acknowledged]; this send
         * keeps no mode, attempts or error, so those arguments go unused.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copy(message: PendingMessage, id: String?, mode: com.brilevik.hermesdroid.data.model.BusySendMode?, status: MessageStatus?,
                 attempts: Int, retrying: Boolean, error: String?, acknowledged: Boolean, batch: AttachmentBatch?, mask: Int): PendingMessage =
            message.copy(
                status = if (mask and 64 == 0 && status != null) status else message.status,
                acknowledged = if (mask and 4096 == 0) acknowledged else message.acknowledged,
            )
    }
}

/** Where a pending send stands. */
enum class MessageStatus {
    QUEUED,
    SENDING,
    ACCEPTED,
    UNKNOWN,
}

/** The chat's pending sends, in the order they were made, first in first out. */
class PendingQueue {
    private val items = ArrayList<PendingMessage>()

    @Synchronized
    fun enqueue(message: PendingMessage) = items.add(message)

    @Synchronized
    fun poll(): PendingMessage? = items.removeFirstOrNull()

    @Synchronized
    fun snapshot(): List<PendingMessage> = ArrayList(items)

    @Synchronized
    fun add(message: PendingMessage) {
        items += message
    }

    @Synchronized
    fun remove(id: String) {
        items.removeAll { it.id == id }
    }

    /** Puts send [id] first, to go before the others. */
    @Synchronized
    fun moveToFront(id: String) {
        val index = items.indexOfFirst { it.id == id }
        if (index > 0) items.add(0, items.removeAt(index))
    }

    @Synchronized
    fun update(id: String, change: (PendingMessage) -> PendingMessage) {
        val index = items.indexOfFirst { it.id == id }
        if (index >= 0) items[index] = change(items[index])
    }
}

/** The files of a pending send. */
data class AttachmentBatch(val files: List<java.io.File>)

/** A send on its way to the server. */
class ActiveSend(val pendingSend: PendingMessage) {
    val clientId: String get() = pendingSend.clientId
    val sessionId: String? get() = pendingSend.sessionId
}

/** The chat's pending sends as ChatViewModelReference's cases read and change them: the queue's. */
class PendingSendStore(private val queue: PendingQueue) {
    fun pendingSends(): List<PendingMessage> = queue.snapshot()

    fun current(): List<PendingMessage> = queue.snapshot()

    fun update(change: (PendingMessage) -> PendingMessage, id: String) {
        check(queue.snapshot().any { it.id == id }) { "No pending send $id" }
        queue.update(id, change)
    }

    /** Whether [send] was there to remove. */
    fun remove(send: PendingMessage): Boolean {
        val present = queue.snapshot().any { it.id == send.id }
        queue.remove(send.id)
        return present
    }
}

/** A pending send under the name ChatViewModelReference and its serializer ("…ui.chat.PendingSend") give it. */
typealias PendingSend = PendingMessage
