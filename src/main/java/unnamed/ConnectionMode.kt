package unnamed

/** How the app reaches the server; live once a token is stored. */
enum class ConnectionMode {
    LIVE,
}
