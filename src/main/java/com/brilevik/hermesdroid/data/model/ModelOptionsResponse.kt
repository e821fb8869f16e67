package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * capabilities is keyed by model name.
 */
@Serializable
data class ModelProvider(
    val slug: String = "",
    val name: String? = null,
    val models: List<String> = emptyList(),
    val capabilities: Map<String, ModelCapabilities>? = null,
)

@Serializable
data class ModelOptionsResponse(
    val providers: List<ModelProvider> = emptyList(),
)
