package unnamed

/**
 * A server's host and port: the key under which CachingSslSocketFactory keeps a TLS context and
 * its sockets (the certificate origin of its reflective names).
 */
data class ConnectionKey(val host: String, val port: Int)
