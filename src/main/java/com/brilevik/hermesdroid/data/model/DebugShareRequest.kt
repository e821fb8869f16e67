package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DebugShareRequest(
    val include_logs: Boolean = true,
)
