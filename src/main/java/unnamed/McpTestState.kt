package unnamed

/** An MCP server's test as its card shows it: under way, or its outcome (a failure's message). */
data class McpTestState(
    @JvmField val isTesting: Boolean = false,
    @JvmField val ok: Boolean? = null,
    @JvmField val error: String? = null,
)
