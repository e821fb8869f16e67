package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Skill(
    val name: String = "",
    val description: String? = null,
    val category: String? = null,
    val enabled: Boolean = true,
)
