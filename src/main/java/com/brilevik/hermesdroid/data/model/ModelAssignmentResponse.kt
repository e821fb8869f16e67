package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ModelAssignmentResponse(
    val ok: Boolean = false,
    val provider: String? = null,
    val model: String? = null,
    val error: String? = null,
)
