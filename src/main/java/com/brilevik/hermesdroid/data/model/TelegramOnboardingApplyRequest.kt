package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TelegramOnboardingApplyRequest(
    val profile: String? = null,
)
