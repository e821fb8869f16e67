package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionStatsResponse(
    val total_sessions: Int = 0,
    val total_messages: Int = 0,
)
