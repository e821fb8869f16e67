package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * Same body as SessionInfo (both read api/sessions/{id}).
 */
@Serializable
data class SessionDetailResponse(
    val id: String = "",
    val source: String? = null,
    val title: String? = null,
    val started_at: Double? = null,
    val last_active: Double? = null,
)
