package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionMessagesAroundResponse(
    val session_id: String? = null,
    val profile: String? = null,
    val messages: List<SessionMessage> = emptyList(),
    val pagination: MessagesPagination = MessagesPagination(),
)
