package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SkillHubSource(
    val id: String = "",
    val name: String? = null,
)

@Serializable
data class SkillHubSourcesResponse(
    val sources: List<SkillHubSource> = emptyList(),
)
