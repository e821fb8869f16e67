package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateCronJobRequest(
    val name: String? = null,
    val schedule: String,
    val prompt: String,
)
