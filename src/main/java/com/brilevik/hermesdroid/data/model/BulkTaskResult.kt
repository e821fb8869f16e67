/*
 * Carries one item's outcome; id and ok must be present, error may be absent.
 */
package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BulkTaskResult(
    val id: String,
    val ok: Boolean,
    val error: String? = null,
)
