package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * PATCH body for a session; only the non-null fields are sent.
 */
@Serializable
data class SessionRenameRequest(
    val title: String? = null,
    val archived: Boolean? = null,
    val pinned: Boolean? = null,
)
