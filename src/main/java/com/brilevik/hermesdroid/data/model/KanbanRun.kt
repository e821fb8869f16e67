package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** A run of a kanban task. */
@Serializable
data class KanbanRun(
    val id: String = "",
    val status: String? = null,
)

/** A file attached to a kanban task. */
@Serializable
data class KanbanAttachment(
    val filename: String = "",
)

/** A file attached to a chat message. */
@Serializable
data class Attachment(
    val name: String = "",
    val path: String? = null,
    val uri: String? = null,
)
