package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class McpOAuthCancelResponse(
    val ok: Boolean = false,
)
