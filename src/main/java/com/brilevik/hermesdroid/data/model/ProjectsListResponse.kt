package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProjectFolder(
    val path: String = "",
)

@Serializable
data class ProjectInfo(
    val id: String = "",
    val name: String = "",
    val slug: String? = null,
    val description: String? = null,
    val folders: List<ProjectFolder> = emptyList(),
    @SerialName("archived") val isArchived: Boolean = false,
) {
    companion object {
        /** Compose's stability flag, which the row calls pass on. */
        @JvmField
        val `$stable`: Int = 0
    }
}

@Serializable
data class ProjectsListResponse(
    val projects: List<ProjectInfo> = emptyList(),
)
