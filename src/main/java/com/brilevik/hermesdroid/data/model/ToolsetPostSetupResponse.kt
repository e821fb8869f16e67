package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * name is the action to poll through api/actions/{name}/status.
 */
@Serializable
data class ToolsetPostSetupResponse(
    val ok: Boolean = false,
    val name: String? = null,
)
