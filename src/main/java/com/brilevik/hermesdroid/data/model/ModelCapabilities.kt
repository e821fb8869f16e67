package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ModelCapabilities(
    val vision: Boolean? = null,
    val tools: Boolean? = null,
    val context_length: Int? = null,
) {
    companion object {
        /** Compose's stability flag, which the row calls pass on. */
        @JvmField
        val `$stable`: Int = 0
    }
}
