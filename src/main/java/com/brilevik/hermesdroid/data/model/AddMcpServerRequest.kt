package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AddMcpServerRequest(
    val name: String,
    val transport: String,
    val url: String? = null,
    val command: String? = null,
    val args: List<String>? = null,
)
