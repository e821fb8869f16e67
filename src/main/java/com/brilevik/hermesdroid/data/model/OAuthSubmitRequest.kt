package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OAuthSubmitRequest(
    val session_id: String,
    val code: String,
)
