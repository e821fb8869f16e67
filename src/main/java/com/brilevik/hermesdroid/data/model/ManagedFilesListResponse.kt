package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManagedFileEntry(
    val name: String = "",
    val path: String = "",
    @SerialName("is_dir") val isDirectory: Boolean = false,
    val size: Long? = null,
) {
    companion object {
        /** Compose's stability flag, which the row calls pass on. */
        @JvmField
        val `$stable`: Int = 0
    }
}

@Serializable
data class ManagedFilesListResponse(
    val path: String = "",
    val parent: String? = null,
    val entries: List<ManagedFileEntry> = emptyList(),
)
