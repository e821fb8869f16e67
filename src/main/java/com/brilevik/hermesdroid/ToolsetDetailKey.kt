/*
 * Serializable navigation key for one toolset by name, with an optional label.
 */
package com.brilevik.hermesdroid

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class ToolsetDetailKey(
    val name: String,
    val label: String? = null,
) : NavKey
