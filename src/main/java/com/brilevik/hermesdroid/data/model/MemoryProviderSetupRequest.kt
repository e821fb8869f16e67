package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MemoryProviderSetupRequest(
    val values: Map<String, String> = emptyMap(),
)
