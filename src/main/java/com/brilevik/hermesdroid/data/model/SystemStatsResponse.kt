package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MemoryStats(
    val percent: Double? = null,
)

@Serializable
data class DiskStats(
    val percent: Double? = null,
)

@Serializable
data class SystemStatsResponse(
    val cpu_percent: Double? = null,
    val memory: MemoryStats? = null,
    val disk: DiskStats? = null,
)
