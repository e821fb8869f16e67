package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EnvVarRevealResponse(
    val key: String? = null,
    val value: String? = null,
)
