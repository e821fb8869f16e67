package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MemoryResetResponse(
    val ok: Boolean = false,
    val cleared: List<String> = emptyList(),
)
