package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A kanban board's orchestration settings: whether the dispatcher hands tasks in ready to workers,
 * who takes an unassigned one, and who that comes to (the server's default profile when none is set).
 */
@Serializable
data class OrchestrationSettings(
    val enabled: Boolean = false,
    @SerialName("default_assignee") val defaultAssignee: String? = null,
    @SerialName("resolved_default_assignee") val resolvedDefaultAssignee: String? = null,
)

/** The profiles that kanban tasks may be assigned to. */
@Serializable
data class KanbanProfilesResponse(
    val profiles: List<KanbanProfile> = emptyList(),
)

/** The projects that kanban workers may run in, by name. */
@Serializable
data class KanbanProjectsResponse(
    val projects: List<String> = emptyList(),
)
