package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateCheckResponse(
    val current: String? = null,
    val latest: String? = null,
    val update_available: Boolean = false,
)
