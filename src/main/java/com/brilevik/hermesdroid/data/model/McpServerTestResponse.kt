package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class McpServerToolInfo(
    val name: String = "",
    val description: String? = null,
    @SerialName("schema_chars") val schemaChars: Int? = null,
)

@Serializable
data class McpServerTestResponse(
    val ok: Boolean = false,
    val error: String? = null,
    val tools: List<McpServerToolInfo>? = null,
)
