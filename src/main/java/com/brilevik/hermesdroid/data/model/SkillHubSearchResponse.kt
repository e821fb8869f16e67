package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HubSkill(
    val identifier: String = "",
    val name: String? = null,
    val description: String? = null,
    val source: String? = null,
)

@Serializable
data class SkillHubSearchResponse(
    val results: List<HubSkill> = emptyList(),
)
