package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SaveSkillContentRequest(
    val path: String,
    val content: String,
)
