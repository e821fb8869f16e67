package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Auxiliary model assignments, keyed by task name.
 */
@Serializable
data class AuxiliaryModelsResponse(
    val tasks: Map<String, JsonObject> = emptyMap(),
)
