package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OAuthPollResponse(
    val status: String? = null,
    val error: String? = null,
)
