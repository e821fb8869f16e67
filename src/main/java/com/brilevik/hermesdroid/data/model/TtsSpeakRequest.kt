package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TtsSpeakRequest(
    val text: String,
    val voice: String? = null,
)
