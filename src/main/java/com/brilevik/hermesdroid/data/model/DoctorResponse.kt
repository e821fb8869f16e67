package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DoctorResponse(
    val ok: Boolean = false,
    val name: String? = null,
    val pid: Int? = null,
)
