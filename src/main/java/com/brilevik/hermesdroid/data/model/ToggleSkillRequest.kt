package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ToggleSkillRequest(
    val name: String,
    val enabled: Boolean,
)
