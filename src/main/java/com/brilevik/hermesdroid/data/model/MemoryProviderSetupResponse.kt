package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MemoryProviderSetupResponse(
    val ok: Boolean = false,
    val lines: List<String> = emptyList(),
    val error: String? = null,
) {
    companion object {
        /** Compose's stability flag of the class, as the screens pass it. */
        @JvmField
        val `$stable`: Int = 0
    }
}
