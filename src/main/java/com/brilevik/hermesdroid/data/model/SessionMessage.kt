package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionMessage(
    val id: Long? = null,
    val role: String? = null,
    val content: String? = null,
    /** An assistant message's reasoning; a tool message's tool. */
    val reasoning: String? = null,
    val tool_name: String? = null,
)
