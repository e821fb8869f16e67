package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EnvVarUpdate(
    val key: String,
    val value: String,
)
