package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BulkDeleteRequest(
    val ids: List<String>,
)
