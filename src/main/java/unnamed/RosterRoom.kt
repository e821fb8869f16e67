package unnamed

/** A gateway the roster reaches: its server address and name. */
data class Gateway(val url: String, val name: String)

/**
 * A group room in the bots roster: the gateway it lives on, its id, name and members, when it was
 * last updated and read, whether its gateway answered, and its latest event's sequence number.
 */
data class RosterRoom(
    @JvmField val gateway: Gateway,
    @JvmField val roomId: String,
    @JvmField val name: String,
    @JvmField val memberNames: List<String>,
    @JvmField val updatedAt: Double,
    @JvmField val capturedAtMillis: Long,
    @JvmField val isOnline: Boolean,
    @JvmField val latestSeq: Int = 0,
)
