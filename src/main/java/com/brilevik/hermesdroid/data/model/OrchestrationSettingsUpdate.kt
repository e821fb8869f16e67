package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** A change to the kanban board's orchestration settings: the settings to change, by name. */
@Serializable
data class OrchestrationSettingsUpdate(
    val settings: JsonObject = JsonObject(emptyMap()),
)
