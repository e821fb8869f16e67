package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalModelsHardware(
    val ram_gb: Double? = null,
    val gpu: String? = null,
)
