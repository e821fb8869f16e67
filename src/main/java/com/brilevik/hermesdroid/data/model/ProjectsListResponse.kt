package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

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
        /** The folders' list serializer (ModuleFactory 14). */
        @JvmStatic
        fun folderListSerializer(): KSerializer<List<ProjectFolder>> = ListSerializer(ProjectFolder.serializer())

        /** Compose's stability flag, which the row calls pass on. */
        @JvmField
        val `$stable`: Int = 0
    }
}

@Serializable
data class ProjectsListResponse(
    val projects: List<ProjectInfo> = emptyList(),
) {
    companion object {
        /** The projects' list serializer (ModuleFactory 17). */
        @JvmStatic
        fun projectListSerializer(): KSerializer<List<ProjectInfo>> = ListSerializer(ProjectInfo.serializer())
    }
}
