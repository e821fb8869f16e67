package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TelegramOnboardingStartResponse(
    val pairing_id: String = "",
    @SerialName("qr_payload") val qrPayload: String? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
)
