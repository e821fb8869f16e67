package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ModelInfoResponse(
    val model: String? = null,
    val provider: String? = null,
    val effective_context_length: Long? = null,
    val auto_context_length: Long? = null,
    val config_context_length: Long? = null,
    val capabilities: ModelCapabilities? = null,
)

/** The providers with [info]'s capabilities set on the model it describes. */
fun List<ModelProvider>.withModelInfoCapabilities(info: ModelInfoResponse?): List<ModelProvider> {
    val capabilities: ModelCapabilities = info?.capabilities ?: return this
    val model = info.model ?: return this
    val providerId = info.provider ?: return this
    return map { provider ->
        if (provider.slug != providerId && provider.name != providerId) provider
        else provider.copy(capabilities = provider.capabilities.orEmpty() + (model to capabilities))
    }
}
