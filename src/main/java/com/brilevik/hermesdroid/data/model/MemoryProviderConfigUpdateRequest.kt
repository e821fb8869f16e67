package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MemoryProviderConfigUpdateRequest(
    val values: Map<String, String>,
)
