package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileModelRequest(
    val model: String,
    val profile: String? = null,
)
