package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ToolsetEnvUpdateRequest(
    val env: Map<String, String>,
)
