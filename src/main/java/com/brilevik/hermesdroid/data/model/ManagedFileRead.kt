package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ManagedFileRead(
    val path: String = "",
    val content: String = "",
)
