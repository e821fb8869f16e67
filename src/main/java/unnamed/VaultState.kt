package unnamed

/** The vault page's state: an unlock prompt's fields and a status message, which StateMachineStep 5 dismisses. */
class VaultState(
    @JvmField val sessionId: String? = null,
    @JvmField val secret: String? = null,
    @JvmField val remember: Boolean = false,
    @JvmField val busy: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val prompt: String? = null,
    @JvmField val message: String? = null,
) {
    companion object {
        /** A set bit of the mask keeps the current value. */
        @JvmStatic
        fun copy(state: VaultState, sessionId: String?, secret: String?, remember: Boolean, busy: Boolean, error: String?, prompt: String?,
                 message: String?, mask: Int) = VaultState(
            if (mask and 1 != 0) state.sessionId else sessionId,
            if (mask and 2 != 0) state.secret else secret,
            if (mask and 4 != 0) state.remember else remember,
            if (mask and 8 != 0) state.busy else busy,
            if (mask and 16 != 0) state.error else error,
            if (mask and 32 != 0) state.prompt else prompt,
            if (mask and 64 != 0) state.message else message,
        )
    }
}
