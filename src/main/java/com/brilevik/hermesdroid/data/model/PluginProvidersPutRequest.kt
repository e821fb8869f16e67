package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PluginProvidersPutRequest(
    val memory_provider: String? = null,
    val context_engine: String? = null,
)
