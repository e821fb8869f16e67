package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class McpServersReplaceRequest(
    val servers: List<McpServerConfigInput>,
    val profile: String? = null,
)
