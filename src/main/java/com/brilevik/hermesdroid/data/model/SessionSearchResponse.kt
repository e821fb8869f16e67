package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionSearchResult(
    val session_id: String = "",
    val title: String? = null,
    val snippet: String? = null,
)

@Serializable
data class SessionSearchResponse(
    val results: List<SessionSearchResult> = emptyList(),
    val next_offset: Int? = null,
    @SerialName("has_more") val hasMore: Boolean = false,
)
