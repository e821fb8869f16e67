package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalModelJob(
    @SerialName("job_id") val jobId: String = "",
    val model: String? = null,
    val state: String? = null,
    val progress: Double? = null,
)

@Serializable
data class LocalModelJobsResponse(
    val jobs: List<LocalModelJob>? = null,
)
