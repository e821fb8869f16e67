package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MoaConfigPreset(
    val aggregator: String = "",
    val reference_models: List<String> = emptyList(),
)

/**
 * Also the PUT body: what getMoaConfig returns is edited and sent back whole.
 */
@Serializable
data class MoaConfigResponse(
    val default_preset: String? = null,
    val presets: Map<String, MoaConfigPreset> = emptyMap(),
)
