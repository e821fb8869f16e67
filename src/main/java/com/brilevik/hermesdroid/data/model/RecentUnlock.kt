package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecentUnlock(
    val id: String = "",
    val name: String? = null,
    val icon: String? = null,
    val tier: String? = null,
    @SerialName("unlocked_at") val unlockedAt: Double? = null,
)
