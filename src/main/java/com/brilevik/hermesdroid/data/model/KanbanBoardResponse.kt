package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class KanbanBoard(
    val id: String = "",
    val name: String = "",
)

@Serializable
data class KanbanBoardsResponse(
    val boards: List<KanbanBoard> = emptyList(),
)

@Serializable
data class KanbanTask(
    val id: String = "",
    val title: String = "",
    val status: String = "",
    val assignee: String? = null,
)

/** A task as its detail page shows it; status is e.g. "running" while an agent works on it. */
@Serializable
data class KanbanTaskFull(
    val id: String = "",
    val title: String = "",
    val status: String? = null,
    val assignee: String? = null,
)

@Serializable
data class KanbanTaskDetailResponse(
    val task: KanbanTaskFull? = null,
)

@Serializable
data class KanbanColumn(
    val name: String = "",
    val tasks: List<KanbanTask> = emptyList(),
)

/** A board's tasks by column, and the id of the newest event they include. */
@Serializable
data class KanbanBoardResponse(
    val columns: List<KanbanColumn> = emptyList(),
    @SerialName("latest_event_id") val latestEventId: Long? = null,
)

@Serializable
data class KanbanTaskCreateRequest(
    val title: String,
    val body: String? = null,
    val assignee: String? = null,
    val status: String? = null,
)

@Serializable
data class KanbanMoveRequest(
    @SerialName("task_ids") val taskIds: List<String>,
    val status: String,
    val reason: String? = null,
    val summary: String? = null,
)

/** The server's estimate of a task, as it sends it. */
@Serializable
data class TaskEstimate(
    val estimate: JsonObject = JsonObject(emptyMap()),
)

@Serializable
data class KanbanNamesResponse(
    val names: List<String> = emptyList(),
)
