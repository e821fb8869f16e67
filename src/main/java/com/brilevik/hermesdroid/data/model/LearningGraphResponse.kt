package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class LearningGraphNode(
    val id: String = "",
    val label: String? = null,
    val kind: String = "skill",
    val pinned: Boolean = false,
)

@Serializable
data class LearningGraphResponse(
    val nodes: List<LearningGraphNode> = emptyList(),
    val edges: List<JsonObject> = emptyList(),
)
