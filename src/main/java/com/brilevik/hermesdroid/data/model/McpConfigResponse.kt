package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** A profile's saved MCP configuration: every server as it was entered. */
@Serializable
data class McpConfigResponse(
    val servers: List<McpServerConfigInput> = emptyList(),
)

/**
 * The whole saved configuration again, with one environment value of one server set; the other
 * servers and values stay as saved.
 */
fun replaceMcpEnvValue(
    config: McpConfigResponse,
    serverName: String,
    key: String,
    value: String,
    profile: String,
): McpServersReplaceRequest = McpServersReplaceRequest(
    config.servers.map { server ->
        if (server.name == serverName) server.copy(env = server.env.orEmpty() + (key to value)) else server
    },
    profile,
)
