package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalStagedModel(
    val id: String = "",
    val name: String? = null,
    val size: Long? = null,
)

@Serializable
data class LocalModelsStatus(
    val models: List<LocalStagedModel> = emptyList(),
    val paused: Boolean? = null,
) {
    companion object {
        /** Compose's stability flag of the class, as the screens pass it. */
        @JvmField
        val `$stable`: Int = 0
    }
}
