package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GatewayMigrationStartResponse(
    val ok: Boolean = false,
    val name: String? = null,
)
