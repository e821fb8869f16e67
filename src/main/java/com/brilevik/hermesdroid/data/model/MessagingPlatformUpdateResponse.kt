package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessagingPlatformUpdateResponse(
    val ok: Boolean = false,
    val restart_required: Boolean = false,
    @SerialName("hot_served") val hotServed: Boolean = false,
)
