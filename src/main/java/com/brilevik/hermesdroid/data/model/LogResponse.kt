package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * lines is preferred; older servers send logs.
 */
@Serializable
data class LogResponse(
    val file: String? = null,
    val lines: List<String>? = null,
    val logs: List<String>? = null,
)
