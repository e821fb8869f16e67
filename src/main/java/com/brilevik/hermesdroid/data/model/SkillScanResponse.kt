package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SkillScanResponse(
    val verdict: String? = null,
    val findings: List<String> = emptyList(),
)
