package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DebugShareResponse(
    val url: String? = null,
)
