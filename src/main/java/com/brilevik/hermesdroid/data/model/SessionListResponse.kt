package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * A page of sessions; storage maps a session id to its storage state, such as "corrupt".
 */
@Serializable
data class SessionListResponse(
    val sessions: List<SessionInfo> = emptyList(),
    val total: Int = 0,
    val limit: Int = 0,
    val offset: Int = 0,
    val storage: Map<String, String> = emptyMap(),
)
