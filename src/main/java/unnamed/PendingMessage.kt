package unnamed

/**
 * A message sent from this device that the server has not taken yet (or one to send once a
 * session takes it); [serverId] once it has an id there.
 */
data class PendingMessage(
    val id: String,
    @JvmField val text: String,
    val status: MessageStatus,
    val serverId: String?,
    /** Still waiting for the session to take it. */
    @JvmField val isPending: Boolean = true,
) {
    @JvmOverloads
    constructor(text: String, isPending: Boolean = true) : this(java.util.UUID.randomUUID().toString(), text, MessageStatus.QUEUED, null, isPending)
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

    @Synchronized
    fun update(id: String, change: (PendingMessage) -> PendingMessage) {
        val index = items.indexOfFirst { it.id == id }
        if (index >= 0) items[index] = change(items[index])
    }
}
