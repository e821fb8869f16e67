package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LearningNodeEditRequest(
    val id: String,
    val content: String,
    val profile: String? = null,
)
