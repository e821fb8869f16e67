package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LearningNodeRefRequest(
    val id: String,
    val profile: String? = null,
)
