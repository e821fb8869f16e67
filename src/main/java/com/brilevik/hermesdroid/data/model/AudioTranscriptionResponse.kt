package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AudioTranscriptionResponse(
    val text: String = "",
)
