package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** The OAuth client registered for an MCP server, which its authorization starts with. */
@Serializable
data class McpOAuthClientRequest(
    val client_id: String,
    val client_secret: String? = null,
)
