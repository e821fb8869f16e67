package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileSoulRequest(
    val soul: String,
)
