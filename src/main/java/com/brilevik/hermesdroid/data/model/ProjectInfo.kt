package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** A project on the server: its folders, and whether it is archived. */
@Serializable
data class ProjectInfo(
    val id: String,
    val name: String = "",
    val slug: String = "",
    val description: String? = null,
    val folders: List<String> = emptyList(),
    val isArchived: Boolean = false,
)
