package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * Server runtime status; a platform missing from the map has no status to show.
 */
@Serializable
data class StatusResponse(
    val version: String? = null,
    val gateway_running: Boolean = false,
    val platforms: Map<String, PlatformStatus> = emptyMap(),
)
