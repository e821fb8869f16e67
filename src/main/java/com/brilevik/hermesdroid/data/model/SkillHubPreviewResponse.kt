package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SkillHubPreviewResponse(
    val identifier: String? = null,
    val name: String? = null,
    val content: String? = null,
)
