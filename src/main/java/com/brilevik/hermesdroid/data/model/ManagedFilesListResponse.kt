package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManagedFileEntry(
    val name: String = "",
    val path: String = "",
    @SerialName("is_dir") val isDirectory: Boolean = false,
    val size: Long? = null,
)

@Serializable
data class ManagedFilesListResponse(
    val path: String = "",
    val parent: String? = null,
    val entries: List<ManagedFileEntry> = emptyList(),
)
