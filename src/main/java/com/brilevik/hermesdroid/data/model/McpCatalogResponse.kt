package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class McpCatalogEnvVar(
    val key: String = "",
    val description: String? = null,
    val required: Boolean = false,
)

@Serializable
data class McpCatalogEntry(
    val name: String = "",
    val description: String? = null,
    val env: List<McpCatalogEnvVar> = emptyList(),
)

@Serializable
data class McpCatalogResponse(
    val entries: List<McpCatalogEntry> = emptyList(),
)
