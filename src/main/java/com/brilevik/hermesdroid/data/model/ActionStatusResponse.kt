package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ActionStatusResponse(
    val name: String? = null,
    val running: Boolean? = null,
    val lines: List<String>? = null,
    val exit_code: Int? = null,
)
