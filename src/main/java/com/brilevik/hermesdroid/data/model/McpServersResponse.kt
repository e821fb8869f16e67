package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class McpServersResponse(
    val servers: List<McpServer>? = null,
)
