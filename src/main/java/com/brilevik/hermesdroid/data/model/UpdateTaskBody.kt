package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A kanban task's change: its model and provider, its reasoning effort, or their clearing. */
@Serializable
data class UpdateTaskBody(
    val model: String? = null,
    val provider: String? = null,
    @SerialName("clear_model") val clearModel: Boolean = false,
    @SerialName("reasoning_effort") val reasoningEffort: String? = null,
    @SerialName("clear_reasoning_effort") val clearReasoningEffort: Boolean = false,
)
