package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Toolset(
    val name: String = "",
    val description: String? = null,
    val enabled: Boolean = false,
)
