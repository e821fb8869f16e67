package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class McpOAuthFlowResponse(
    val flow_id: String? = null,
    val status: String? = null,
    val auth_url: String? = null,
    val error: String? = null,
)
