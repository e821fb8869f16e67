package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalModelJobIdBody(
    val job_id: String,
)
