package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LearningNodeDetail(
    val id: String = "",
    val label: String? = null,
    val kind: String? = null,
    val content: String? = null,
)
