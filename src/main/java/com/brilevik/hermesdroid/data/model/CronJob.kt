package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CronJob(
    val id: String = "",
    val name: String? = null,
    @SerialName("schedule") val scheduleText: String = "",
    val prompt: String? = null,
    val state: String? = null,
    @SerialName("last_run_status") val lastRunStatus: String? = null,
    val last_fire_error: String? = null,
    val context_from: List<String> = emptyList(),
)
