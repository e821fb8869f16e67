package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AudioTranscriptionRequest(
    val audio_base64: String,
    val mime_type: String? = null,
)
