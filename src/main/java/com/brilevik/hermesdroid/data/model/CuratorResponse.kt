package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CuratorResponse(
    val paused: Boolean? = null,
    val last_run: Double? = null,
)
