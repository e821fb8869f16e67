package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * kind "secret" marks a field whose value is never pre-filled.
 */
@Serializable
data class MemoryProviderField(
    val key: String = "",
    val label: String? = null,
    val kind: String? = null,
    val value: String? = null,
    val options: List<MemoryProviderFieldOption> = emptyList(),
)

@Serializable
data class MemoryProviderConfigResponse(
    val provider: String? = null,
    val fields: List<MemoryProviderField> = emptyList(),
) {
    companion object {
        /** Compose's stability flag of the class, as the screens pass it. */
        @JvmField
        val `$stable`: Int = 0
    }
}
