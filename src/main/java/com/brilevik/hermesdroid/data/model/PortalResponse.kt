package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PortalResponse(
    val url: String? = null,
    val enabled: Boolean = false,
)
