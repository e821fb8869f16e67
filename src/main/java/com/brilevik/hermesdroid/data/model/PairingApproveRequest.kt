package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PairingApproveRequest(
    val platform: String,
    val code: String,
)
