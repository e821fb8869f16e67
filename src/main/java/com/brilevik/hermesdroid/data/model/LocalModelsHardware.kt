package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalModelsHardware(
    val ram_gb: Double? = null,
    val gpu: String? = null,
) {
    companion object {
        /** Compose's stability flag of the class, as the screens pass it. */
        @JvmField
        val `$stable`: Int = 0
    }
}
