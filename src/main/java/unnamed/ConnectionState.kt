package unnamed

/** Where the app's WebSocket to the server stands. */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,

    /** The server refused the credentials (GatewayConnection.isAuthFailure). */
    AUTH_FAILED,
}
