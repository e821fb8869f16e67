package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** A kanban board's new name, description, icon and colour; null leaves one as it is. */
@Serializable
data class RenameBoardBody(
    val name: String?,
    val description: String?,
    val icon: String?,
    val color: String?,
)
