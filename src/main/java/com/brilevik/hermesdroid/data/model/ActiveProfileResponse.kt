package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ActiveProfileResponse(
    val active: String? = null,
)
