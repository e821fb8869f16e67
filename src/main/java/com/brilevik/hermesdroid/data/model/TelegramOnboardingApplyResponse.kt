package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TelegramOnboardingApplyResponse(
    val ok: Boolean = false,
)
