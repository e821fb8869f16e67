package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ModelsAnalyticsModelEntry(
    val model: String = "",
    val provider: String? = null,
    val sessions: Int = 0,
    val total_tokens: Long = 0,
)

@Serializable
data class ModelsAnalyticsResponse(
    val models: List<ModelsAnalyticsModelEntry> = emptyList(),
)
