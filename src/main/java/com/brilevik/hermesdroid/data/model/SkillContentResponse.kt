package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SkillContentResponse(
    val name: String? = null,
    val path: String? = null,
    val content: String = "",
)
