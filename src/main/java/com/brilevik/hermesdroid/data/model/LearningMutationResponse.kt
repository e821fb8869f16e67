package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LearningMutationResponse(
    val ok: Boolean = false,
    val error: String? = null,
)
