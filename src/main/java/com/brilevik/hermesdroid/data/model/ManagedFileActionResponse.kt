package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ManagedFileActionResponse(
    val ok: Boolean = false,
    val path: String? = null,
    val error: String? = null,
)
