package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AnalyticsSkillEntry(
    val skill: String = "",
    val total_count: Int = 0,
    val percentage: Double = 0.0,
)

@Serializable
data class AnalyticsSkills(
    val top_skills: List<AnalyticsSkillEntry>? = null,
)

@Serializable
data class AnalyticsToolUsage(
    val tool: String = "",
    val count: Int = 0,
    val percentage: Double = 0.0,
)

@Serializable
data class AnalyticsResponse(
    val daily: List<JsonObject> = emptyList(),
    val by_model: List<JsonObject>? = null,
    val skills: AnalyticsSkills? = null,
    val tools: List<AnalyticsToolUsage>? = null,
)
