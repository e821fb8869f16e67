package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PluginUpdateRequest(
    val force: Boolean = false,
)
