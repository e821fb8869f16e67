package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionStatsResponse(
    val total_sessions: Int = 0,
    val total_messages: Int = 0,
) {
    /** The counts under the names the stats fetch reads. */
    val total: Int get() = total_sessions
    val messages: Int get() = total_messages
}
