package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A connector of the account: its slug and whether it is connected. */
@Serializable
data class ConnectorItem(
    val slug: String = "",
    @SerialName("connected") val isConnected: Boolean = false,
)

/** A worker running on a kanban task. */
@Serializable
data class KanbanActiveWorker(
    @SerialName("task_id") val taskId: String = "",
    val profile: String? = null,
)

/** The workers running on a kanban board's tasks. */
@Serializable
data class ActiveWorkersResponse(
    val workers: List<KanbanActiveWorker> = emptyList(),
)
