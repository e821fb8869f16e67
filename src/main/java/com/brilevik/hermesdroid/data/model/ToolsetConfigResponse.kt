package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToolsetEnvVar(
    val key: String = "",
    val description: String? = null,
    @SerialName("is_set") val isSet: Boolean = false,
)

@Serializable
data class ToolsetConfigResponse(
    val name: String? = null,
    val env: List<ToolsetEnvVar> = emptyList(),
    val provider: String? = null,
    val providers: List<ToolsetProvider> = emptyList(),
    @SerialName("active_provider") val activeProvider: String? = null,
)

@Serializable
data class ToolsetProvider(
    val name: String = "",
    @SerialName("is_active") val isActive: Boolean = false,
)
