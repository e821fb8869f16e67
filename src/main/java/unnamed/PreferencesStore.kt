package unnamed

/** Reads what the connection status is worked out from. */
object PreferencesStore {
    /** The connection state as it stands; with [live] false, the socket is taken as closed. */
    @JvmStatic
    fun snapshot(live: Boolean) = Snapshot(if (live) ConnectionManager.state.value else ConnectionState.DISCONNECTED)

    data class Snapshot(val connection: ConnectionState)
}
