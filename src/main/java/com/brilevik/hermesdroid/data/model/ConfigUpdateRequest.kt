package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ConfigUpdateRequest(
    val config: Map<String, JsonElement>,
    val profile: String? = null,
)
