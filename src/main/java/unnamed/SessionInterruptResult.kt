package unnamed

/** The answer to session.interrupt: the interrupted turn's status, when the server gives one. */
class SessionInterruptResult(
    @Suppress("UNUSED_PARAMETER") seenMask: Int,
    @JvmField val status: String?,
)
