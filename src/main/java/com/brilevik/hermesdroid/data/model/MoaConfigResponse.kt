package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer

@Serializable
data class MoaConfigPreset(
    val aggregator: String = "",
    val reference_models: List<String> = emptyList(),
) {
    companion object {
        /** The reference models' list serializer (ValueSupplier 2). */
        @JvmStatic
        fun childSerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())
    }
}

/**
 * Also the PUT body: what getMoaConfig returns is edited and sent back whole.
 */
@Serializable
data class MoaConfigResponse(
    val default_preset: String? = null,
    val presets: Map<String, MoaConfigPreset> = emptyMap(),
) {
    companion object {
        /** The presets' map serializer (ValueSupplier 4) and a preset's (3, a guess). */
        @JvmStatic
        fun childSerializer(): KSerializer<Map<String, MoaConfigPreset>> = MapSerializer(String.serializer(), MoaConfigPreset.serializer())

        @JvmStatic
        fun nestedSerializer(): KSerializer<MoaConfigPreset> = MoaConfigPreset.serializer()
    }
}
