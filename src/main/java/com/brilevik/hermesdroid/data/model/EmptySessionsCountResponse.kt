package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EmptySessionsCountResponse(
    val count: Int = 0,
)
