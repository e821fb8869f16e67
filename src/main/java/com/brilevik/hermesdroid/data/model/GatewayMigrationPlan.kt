package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GatewayMigrationPlan(
    @SerialName("already_multiplexed") val alreadyMultiplexed: Boolean = false,
    val blockers: List<String> = emptyList(),
    val steps: List<String> = emptyList(),
)
