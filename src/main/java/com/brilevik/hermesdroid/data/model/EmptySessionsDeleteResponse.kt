package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EmptySessionsDeleteResponse(
    val ok: Boolean = false,
    val deleted: Int = 0,
)
