package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ConfigSchemaResponse(
    val fields: Map<String, JsonObject> = emptyMap(),
    val category_order: List<String> = emptyList(),
)
