package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * A server as entered in the editor: url is for "sse", command and args for "stdio"; env holds
 * the variables it runs with.
 */
@Serializable
data class McpServerConfigInput @JvmOverloads constructor(
    val name: String,
    val transport: String,
    val url: String? = null,
    val command: String? = null,
    val args: List<String>? = null,
    val env: Map<String, String>? = null,
)
