package unnamed

/** A message sent from this device that the server has not taken yet; [serverId] once it has an id there. */
data class PendingMessage(
    val id: String,
    val text: String,
    val status: MessageStatus,
    val serverId: String?,
)

/** Where a pending send stands. */
enum class MessageStatus {
    QUEUED,
    SENDING,
    ACCEPTED,
    UNKNOWN,
}

/** The chat's pending sends, in the order they were made. */
class PendingQueue {
    private val items = ArrayList<PendingMessage>()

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
