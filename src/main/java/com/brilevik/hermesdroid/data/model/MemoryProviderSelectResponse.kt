/*
 * Serializable reply in which ok defaults to false and active to null when either is omitted.
 */
package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MemoryProviderSelectResponse(
    val ok: Boolean = false,
    val active: String? = null,
)
