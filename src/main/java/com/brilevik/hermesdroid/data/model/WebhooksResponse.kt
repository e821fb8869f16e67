package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WebhookSubscription(
    val name: String = "",
    val enabled: Boolean = true,
    val url: String? = null,
    val prompt: String? = null,
) {
    companion object {
        /** Compose's stability flag, which the row calls pass on. */
        @JvmField
        val `$stable`: Int = 0
    }
}

@Serializable
data class WebhooksResponse(
    val enabled: Boolean = false,
    val base_url: String? = null,
    val subscriptions: List<WebhookSubscription>? = null,
)
