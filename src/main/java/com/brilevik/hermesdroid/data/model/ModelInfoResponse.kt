package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ModelInfoResponse(
    val model: String? = null,
    val provider: String? = null,
    val effective_context_length: Int? = null,
    val auto_context_length: Int? = null,
    val config_context_length: Int? = null,
    val capabilities: ModelCapabilities? = null,
)
