/*
 * Serializable navigation key for one memory provider by name; label may be null.
 */
package com.brilevik.hermesdroid

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class MemoryProviderDetailKey(
    val name: String,
    val label: String? = null,
) : NavKey
