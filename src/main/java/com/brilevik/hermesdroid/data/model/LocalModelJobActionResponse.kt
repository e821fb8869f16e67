package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalModelJobActionResponse(
    val ok: Boolean = false,
    val error: String? = null,
)
