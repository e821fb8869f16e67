package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MemoryProviderStatusRow(
    val name: String = "",
    val active: Boolean = false,
    val available: Boolean = false,
    val description: String? = null,
) {
    companion object {
        /** Compose's stability flag of the class, as the screens pass it. */
        @JvmField
        val `$stable`: Int = 0
    }
}

@Serializable
data class MemoryResponse(
    val active: String? = null,
    val providers: List<MemoryProviderStatusRow> = emptyList(),
)
