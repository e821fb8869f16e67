package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * capabilities is keyed by model name; usage and limit are the provider's quota use and rate
 * limit, which the usage banner reads (ProviderStatusView).
 */
@Serializable
data class ModelProvider(
    val slug: String = "",
    val name: String? = null,
    val models: List<String> = emptyList(),
    val capabilities: Map<String, ModelCapabilities>? = null,
    val usage: ProviderUsage? = null,
    val limit: ProviderLimit? = null,
)

@Serializable
data class ModelOptionsResponse(
    val providers: List<ModelProvider> = emptyList(),
)
