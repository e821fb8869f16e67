package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionTimelineEntry(
    val row_id: Long = 0,
    val role: String? = null,
    val content: String? = null,
    val timestamp: Double? = null,
)

@Serializable
data class SessionTimelineResponse(
    val entries: List<SessionTimelineEntry> = emptyList(),
)
