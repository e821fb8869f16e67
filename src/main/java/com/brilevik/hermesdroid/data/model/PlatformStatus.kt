/*
 * Serializable state and error code, both optional and null when absent; error_code serializes
 * under its own name.
 */
package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PlatformStatus(
    val state: String? = null,
    val error_code: String? = null,
)
