package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HookCreateRequest(
    @SerialName("event") val eventName: String,
    val command: String,
)
