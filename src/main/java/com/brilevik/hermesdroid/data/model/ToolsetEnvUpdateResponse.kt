package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ToolsetEnvUpdateResponse(
    val ok: Boolean = false,
)
