package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileDescribeAutoResponse(
    val ok: Boolean = false,
    val description: String? = null,
)
