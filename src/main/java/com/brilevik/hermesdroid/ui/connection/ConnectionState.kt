package com.brilevik.hermesdroid.ui.connection

/**
 * The connection screen's state: the server being connected to, whether a connection is under
 * way (11, 12) or one to a pending address awaits (13, 15), and its outcome. Not the WebSocket's own
 * ConnectionState (unnamed), whose name ScreenActionTask's import shadows.
 */
data class ConnectionState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val connected: Boolean = false,
    @JvmField val serverUrl: String? = null,
    @JvmField val token: String? = null,
    @JvmField val serverName: String? = null,
    @JvmField val slot5: Any? = null,
    @JvmField val slot6: Any? = null,
    @JvmField val statusMessage: String? = null,
    @JvmField val slot8: Any? = null,
    @JvmField val slot9: Any? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val connecting: Boolean = false,
    @JvmField val showProgress: Boolean = false,
    @JvmField val confirmingPending: Boolean = false,
    @JvmField val slot14: Any? = null,
    @JvmField val pendingUrl: String? = null,
) {
    companion object {
        /** The copy that Java callers make: a set bit of mask keeps the current value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNCHECKED_CAST")
        fun copyMasked(state: ConnectionState, isLoading: Boolean, connected: Boolean, serverUrl: Any?, token: Any?, serverName: Any?, slot5: Any?, slot6: Any?, statusMessage: Any?, slot8: Any?, slot9: Any?, errorMessage: Any?, connecting: Boolean, showProgress: Boolean, confirmingPending: Boolean, slot14: Any?, pendingUrl: Any?, mask: Int): ConnectionState = ConnectionState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.connected else connected,
            if (mask and 4 != 0) state.serverUrl else serverUrl as String?,
            if (mask and 8 != 0) state.token else token as String?,
            if (mask and 16 != 0) state.serverName else serverName as String?,
            if (mask and 32 != 0) state.slot5 else slot5 as Any?,
            if (mask and 64 != 0) state.slot6 else slot6 as Any?,
            if (mask and 128 != 0) state.statusMessage else statusMessage as String?,
            if (mask and 256 != 0) state.slot8 else slot8 as Any?,
            if (mask and 512 != 0) state.slot9 else slot9 as Any?,
            if (mask and 1024 != 0) state.errorMessage else errorMessage as String?,
            if (mask and 2048 != 0) state.connecting else connecting,
            if (mask and 4096 != 0) state.showProgress else showProgress,
            if (mask and 8192 != 0) state.confirmingPending else confirmingPending,
            if (mask and 16384 != 0) state.slot14 else slot14 as Any?,
            if (mask and 32768 != 0) state.pendingUrl else pendingUrl as String?,
        )
    }
}
