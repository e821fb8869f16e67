package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EnvVarRevealRequest(
    val key: String,
)
