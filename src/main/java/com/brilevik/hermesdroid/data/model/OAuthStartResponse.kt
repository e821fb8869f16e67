package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OAuthStartResponse(
    val session_id: String? = null,
    val auth_url: String? = null,
    val user_code: String? = null,
)
