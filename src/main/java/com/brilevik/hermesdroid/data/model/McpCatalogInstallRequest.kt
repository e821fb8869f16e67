package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class McpCatalogInstallRequest(
    val name: String,
    val env: Map<String, String> = emptyMap(),
)
