/*
 * Serializable request carrying one required provider string, which has no default value.
 */
package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MemoryProviderSelectRequest(val provider: String)
