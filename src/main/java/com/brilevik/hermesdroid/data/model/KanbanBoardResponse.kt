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
    /** The task's model override, its provider and reasoning effort; null where none is set. */
    val model: String? = null,
    val provider: String? = null,
    @SerialName("reasoning_effort") val reasoningEffort: String? = null,
) {
    companion object {
        @JvmField
        val `$stable` = 0
    }
}

@Serializable
data class KanbanTaskDetailResponse(
    val task: KanbanTaskFull? = null,
    val links: TaskLinks? = null,
    val comments: List<KanbanComment> = emptyList(),
    val runs: List<KanbanRun> = emptyList(),
    val events: List<JsonObject> = emptyList(),
    val attachments: List<KanbanAttachment>? = null,
)

/** The tasks a task depends on and those that depend on it. */
@Serializable
data class TaskLinks(
    val parents: List<String> = emptyList(),
    val children: List<String> = emptyList(),
) {
    companion object {
        @JvmField
        val `$stable` = 0
    }
}

@Serializable
data class KanbanComment(
    val author: String? = null,
    val body: String = "",
)

/** A run's worker log as the server sends it. */
@Serializable
data class WorkerLog(
    val text: String? = null,
) {
    companion object {
        @JvmField
        val `$stable` = 0
    }
}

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
) {
    companion object {
        @JvmField
        val `$stable` = 0
    }
}

@Serializable
data class KanbanNamesResponse(
    val names: List<String> = emptyList(),
)
