package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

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
) {
    companion object {
        /** The serializer of a list of entries (McpCatalogResponse's element). */
        @JvmStatic
        fun elementSerializer(): KSerializer<List<McpCatalogEntry>> = ListSerializer(serializer())
    }
}

@Serializable
data class McpCatalogResponse(
    val entries: List<McpCatalogEntry> = emptyList(),
)
