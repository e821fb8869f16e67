package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateWebhookRequest(
    val name: String,
    val prompt: String? = null,
)
