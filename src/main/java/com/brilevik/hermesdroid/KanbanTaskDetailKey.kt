/*
 * Serializable navigation key naming one task by its board slug and id.
 */
package com.brilevik.hermesdroid

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class KanbanTaskDetailKey(
    val boardSlug: String,
    val taskId: String,
) : NavKey
