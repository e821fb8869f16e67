package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * Result of starting a server-side action; name is the handle that api/actions/{name}/status polls.
 */
@Serializable
data class ActionResponse(
    val name: String? = null,
    val pid: Int? = null,
    val success: Boolean = false,
    val message: String? = null,
    val ok: Boolean? = null,
)
