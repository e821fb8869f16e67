package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TelegramOnboardingStartRequest(
    val bot_name: String,
)
