package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** A push message for the notification service to show. */
data class PushPayload(
    val id: String,
    val title: String,
    val body: String,
    /** The one-line text of the collapsed notification. */
    val preview: String,
    /** The push's further data, as JSON text. */
    val extra: String?,
    val profile: String?,
    val sessionId: String?,
    /** A chat message, rather than a notice from the service. */
    val isMessage: Boolean,
) {
    companion object {
        /** Pushes handed to the running notification service, which shows each one. */
        @JvmField
        val incoming = MutableSharedFlow<PushPayload>(extraBufferCapacity = 64)
    }
}
