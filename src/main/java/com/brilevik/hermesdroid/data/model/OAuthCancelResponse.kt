package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OAuthCancelResponse(
    val ok: Boolean = false,
)
