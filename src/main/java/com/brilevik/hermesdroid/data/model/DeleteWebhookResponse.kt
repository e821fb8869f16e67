package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DeleteWebhookResponse(
    val ok: Boolean = false,
)
