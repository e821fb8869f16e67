package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PluginUpdateResult(
    val ok: Boolean = false,
    val version: String? = null,
    val error: String? = null,
)
