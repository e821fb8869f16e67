package unnamed

/**
 * approval.respond's params (session_id, choice, all, request_id), as
 * [ApprovalRespondParamsSerializer] reads and writes them; [seen] marks the elements read.
 */
class ApprovalRespondParams(
    seen: Int,
    @JvmField val all: Boolean?,
    @JvmField val sessionId: String,
    @JvmField val choice: String?,
    @JvmField val requestId: String?,
)
