package unnamed

/** Works out the connection status that the keep-connected notification shows. */
object ConnectionStatusResolver {
    @JvmStatic
    fun resolve(snapshot: PreferencesStore.Snapshot) = Resolution(
        if (snapshot.connection == ConnectionState.CONNECTED) ConnectionStatus.CONNECTED else ConnectionStatus.Checking
    )

    data class Resolution(val status: ConnectionStatus)
}
