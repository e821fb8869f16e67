package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionMessage(
    val id: Long? = null,
    val role: String? = null,
    val content: String? = null,
)
