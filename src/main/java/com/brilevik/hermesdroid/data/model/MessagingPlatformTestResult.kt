package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MessagingPlatformTestResult(
    val ok: Boolean = false,
    val message: String? = null,
)
