package unnamed

/** The kind of connection a form adds: a hosted agent or an MCP server. */
enum class ConnectionKind { HOSTED, MCP }
