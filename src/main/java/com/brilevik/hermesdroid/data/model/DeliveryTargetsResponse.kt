package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryTargetsResponse(
    val targets: List<String> = emptyList(),
)
