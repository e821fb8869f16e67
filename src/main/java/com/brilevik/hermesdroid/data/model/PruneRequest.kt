package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PruneRequest(
    val older_than_days: Int? = null,
)
