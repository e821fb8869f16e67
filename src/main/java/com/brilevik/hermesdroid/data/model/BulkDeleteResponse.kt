/*
 * Holds a serialized bulk-delete reply; defaults make missing keys decode as false, zero or an
 * empty list.
 */
package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkDeleteResponse(
    val ok: Boolean = false,
    val deleted: Int = 0,
    @SerialName("skipped_active")
    val skippedActive: List<String> = emptyList(),
)
