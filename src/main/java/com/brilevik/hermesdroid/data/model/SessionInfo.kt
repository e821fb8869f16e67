package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One stored session as the server lists it; times are epoch seconds.
 */
@Serializable
data class SessionInfo(
    val id: String = "",
    val source: String? = null,
    val title: String? = null,
    val started_at: Double? = null,
    val last_active: Double? = null,
    val parent_session_id: String? = null,
    @SerialName("lineage_root_id") val lineageRootId: String? = null,
    val pinned: Boolean = false,
    val archived: Boolean = false,
)
