package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CredentialPoolAddRequest(
    val provider: String,
    val api_key: String,
    val label: String? = null,
)
