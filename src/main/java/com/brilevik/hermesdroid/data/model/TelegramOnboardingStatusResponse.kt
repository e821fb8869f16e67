package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TelegramOnboardingStatusResponse(
    val status: String? = null,
    val bot_username: String? = null,
)
