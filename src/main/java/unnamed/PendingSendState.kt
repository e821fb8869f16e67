package unnamed

/** A sent row's delivery state, as the row shows it under the message. */
@kotlinx.serialization.Serializable
enum class PendingSendState {
    QUEUED,
    SENDING,
    ACCEPTED,
    UNKNOWN,
}
