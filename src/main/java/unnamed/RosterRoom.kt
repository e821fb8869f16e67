package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A gateway the roster reaches: its server address and name. */
@Serializable
data class Gateway(val url: String, val name: String)

/** Gateway's serializer under the name RosterRoomSerializer reads it by. */
object GatewaySerializer : KSerializer<Gateway> by Gateway.serializer()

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
) {
    /** As RosterRoomSerializer decodes it: [mask] marks the fields read, and an unread latestSeq is 0. */
    constructor(mask: Int, gateway: Gateway, roomId: String, name: String, memberNames: List<String>, updatedAt: Double,
                capturedAtMillis: Long, isOnline: Boolean, latestSeq: Int) :
        this(gateway, roomId, name, memberNames, updatedAt, capturedAtMillis, isOnline, if (mask and 128 == 0) 0 else latestSeq)

    companion object {
        /** The fields' lazy serializers, by element: memberNames (3) is a list of strings. */
        @JvmField
        val serializers: Array<Lazy?> = arrayOf(null, null, null, CloseableUtils.lazy(LazyThreadSafetyMode.PUBLICATION) { oq(g56.a, 0) }, null, null, null, null)
    }
}
