package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Achievement(
    val id: String = "",
    val name: String? = null,
    val description: String? = null,
    val category: String? = null,
    val icon: String? = null,
    val tier: String? = null,
    val unlocked: Boolean = false,
)

@Serializable
data class AchievementScanStatus(
    val state: String? = null,
    @SerialName("last_error") val lastError: String? = null,
    @SerialName("last_duration_ms") val lastDurationMs: Long? = null,
    @SerialName("run_count") val runCount: Int? = null,
)

@Serializable
data class AchievementScanMeta(
    val status: AchievementScanStatus? = null,
)

@Serializable
data class AchievementsResponse(
    val achievements: List<Achievement>? = null,
    @SerialName("unlocked_count") val unlockedCount: Int = 0,
    @SerialName("discovered_count") val discoveredCount: Int = 0,
    @SerialName("secret_count") val secretCount: Int = 0,
    @SerialName("total_count") val totalCount: Int = 0,
    @SerialName("stale") val isStale: Boolean = false,
    @SerialName("generated_at") val generatedAt: Double? = null,
    @SerialName("scan_meta") val scanMeta: AchievementScanMeta? = null,
)
