package unnamed

/** RoomTombstoneDto's companion: a disbanded room, which no reply reads yet. */
class RoomTombstoneDtoCompanion

/** A gateway host that a probe reaches, by its name. */
class Host(@JvmField val name: String)

/** A gateway probe's failure: the host, the code and the message that it answered. */
class ProbeError(message: String) : Exception(message)
