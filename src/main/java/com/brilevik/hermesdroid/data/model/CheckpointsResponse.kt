package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckpointsResponse(
    val checkpoints: List<String> = emptyList(),
)
