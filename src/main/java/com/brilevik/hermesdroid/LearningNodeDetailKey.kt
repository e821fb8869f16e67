package com.brilevik.hermesdroid

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Nav3 route for the Learning node detail screen.
 *
 * [nodeId] identifies the node to show.
 */
@Serializable
data class LearningNodeDetailKey(
    val nodeId: String,
    /** Display label. */
    val label: String? = null,
    /** Node kind; defaults to "skill". */
    val kind: String = "skill",
    /** Whether this node is pinned. */
    val pinned: Boolean = false,
) : NavKey
