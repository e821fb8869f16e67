package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CanonicalSessionInfo(
    val id: String? = null,
    val preview: String? = null,
    val last_active: Double? = null,
)

@Serializable
data class ProfileSessionSummary(
    val id: String? = null,
    val preview: String? = null,
    val last_active: Double? = null,
)

@Serializable
data class ProfileWorkerSummary(
    val id: String? = null,
    val last_active: Double? = null,
)

@Serializable
data class ProfileInfo(
    val name: String = "",
    val is_default: Boolean? = null,
    val description: String? = null,
    val model: String? = null,
    @SerialName("effective_title") val effectiveTitle: String = "",
    val canonical_session: CanonicalSessionInfo? = null,
    val last_session: ProfileSessionSummary? = null,
    val worker_session: ProfileWorkerSummary? = null,
)

@Serializable
data class ProfilesResponse(
    val profiles: List<ProfileInfo>? = null,
)
