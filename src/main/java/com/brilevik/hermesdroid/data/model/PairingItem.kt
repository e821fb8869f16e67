package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PairingItem(
    val platform: String = "",
    val user_id: String = "",
    val user_name: String? = null,
    val code: String? = null,
)
