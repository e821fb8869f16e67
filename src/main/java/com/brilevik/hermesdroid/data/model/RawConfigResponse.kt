package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RawConfigResponse(
    val yaml: String = "",
)
