package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateProfileRequest(
    val name: String,
    val description: String? = null,
    @SerialName("clone_from") val cloneFrom: String? = null,
    @SerialName("include_sandbox") val includeSandbox: Boolean? = null,
)
