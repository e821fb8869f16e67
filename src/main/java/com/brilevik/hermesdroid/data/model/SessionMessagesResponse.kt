package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MessagesPagination(
    val offset: Int = 0,
    val order: String? = null,
    val row_id: Long? = null,
)

@Serializable
data class SessionMessagesResponse(
    val messages: List<SessionMessage> = emptyList(),
    val pagination: MessagesPagination? = null,
    val offset: Int? = null,
)
