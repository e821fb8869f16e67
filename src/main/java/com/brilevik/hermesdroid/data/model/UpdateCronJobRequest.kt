package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateCronJobRequest(
    val name: String? = null,
    val schedule: String? = null,
    val prompt: String? = null,
)
