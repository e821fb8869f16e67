package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TtsSpeakResponse(
    val audio_url: String? = null,
)
