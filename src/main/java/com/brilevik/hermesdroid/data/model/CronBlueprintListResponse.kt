package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CronBlueprint(
    val key: String = "",
    val name: String? = null,
    val description: String? = null,
)

@Serializable
data class CronBlueprintListResponse(
    val blueprints: List<CronBlueprint> = emptyList(),
)
