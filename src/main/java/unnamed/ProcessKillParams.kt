package unnamed

/**
 * A background process's kill request (session_id, process_id), as [ProcessKillParamsSerializer]
 * reads and writes it; [seen] marks the elements read.
 */
class ProcessKillParams(
    @JvmField val sessionId: String?,
    seen: Int,
    @JvmField val processId: String?,
)
