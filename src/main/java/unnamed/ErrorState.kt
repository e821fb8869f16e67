package unnamed

/**
 * An error shown to the user: whether it shows, its texts, the error itself, whether it was
 * handled, an action and when it happened. The display viewer's failure is one too.
 */
data class ErrorState(
    @JvmField var showing: Boolean = false,
    @JvmField var title: String? = null,
    @JvmField var message: String? = null,
    @JvmField var details: String? = null,
    @JvmField var source: String? = null,
    @JvmField var error: Throwable? = null,
    @JvmField var handled: Boolean = false,
    @JvmField var action: String? = null,
    @JvmField var timestamp: Long = 0L,
) : ServiceEventTarget() {
    /** The display viewer's failure, as RfbClient reports it: shown, with its message. */
    constructor(message: String) : this(showing = true, message = message)

    companion object {
        /** The copy that Java callers make: a set bit of mask keeps the current value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNCHECKED_CAST")
        fun copyMasked(state: ErrorState, showing: Boolean, title: Any?, message: Any?, details: Any?, source: Any?, error: Any?, handled: Boolean, action: Any?, timestamp: Long, mask: Int): ErrorState = ErrorState(
            if (mask and 1 != 0) state.showing else showing,
            if (mask and 2 != 0) state.title else title as String?,
            if (mask and 4 != 0) state.message else message as String?,
            if (mask and 8 != 0) state.details else details as String?,
            if (mask and 16 != 0) state.source else source as String?,
            if (mask and 32 != 0) state.error else error as Throwable?,
            if (mask and 64 != 0) state.handled else handled,
            if (mask and 128 != 0) state.action else action as String?,
            if (mask and 256 != 0) state.timestamp else timestamp,
        )
    }
}

/** Shows the app's errors; state holds the current one. */
class ErrorViewModel : androidx.lifecycle.ViewModel() {
    /** The error first shown, which a report's start clears in place. */
    @JvmField
    val errorState: ErrorState = ErrorState()

    @JvmField
    val state: StateCell = StateCell(errorState)

    /** The error's report form (TaggedCollector 5): its text is the error's details, and sending it hides the error. */
    @JvmField
    val controller = SubmitController(true, { (state.value as ErrorState).details }) { _, _ -> hide() }

    /** Hides the error, keeping it for a later look. */
    fun hide() {
        while (true) {
            val current = state.value as ErrorState
            if (state.i(current, current.copy(showing = false))) return
        }
    }
}
