package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ToolsetProviderSelectResponse(
    val ok: Boolean = false,
    val provider: String? = null,
)
