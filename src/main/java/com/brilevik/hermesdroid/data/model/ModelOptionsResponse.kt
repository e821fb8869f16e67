package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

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
) {
    companion object {
        /** The models' list serializer (ValueSupplier 12) and the capabilities' map serializer (13). */
        @JvmStatic
        fun childSerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())

        @JvmStatic
        fun nestedSerializer(): KSerializer<Map<String, ModelCapabilities>> = MapSerializer(String.serializer(), ModelCapabilities.serializer())
    }
}

@Serializable
data class ModelOptionsResponse(
    val providers: List<ModelProvider> = emptyList(),
) {
    companion object {
        /** The providers' list serializer (ValueSupplier 11). */
        @JvmStatic
        fun childSerializer(): KSerializer<List<ModelProvider>> = ListSerializer(ModelProvider.serializer())
    }
}
