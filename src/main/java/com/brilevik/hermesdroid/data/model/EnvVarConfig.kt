package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EnvVarConfig(
    val is_set: Boolean = false,
    val description: String? = null,
)
