package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PluginCatalogEntry(
    val name: String = "",
    val description: String? = null,
    val source: String? = null,
    val installed: Boolean = false,
)

@Serializable
data class PluginCatalogResponse(
    val plugins: List<PluginCatalogEntry> = emptyList(),
    val entries: List<PluginCatalogEntry> = emptyList(),
)
