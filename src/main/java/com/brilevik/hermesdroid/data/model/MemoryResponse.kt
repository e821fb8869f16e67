package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MemoryProviderStatusRow(
    val name: String = "",
    val active: Boolean = false,
    val available: Boolean = false,
    val description: String? = null,
)

@Serializable
data class MemoryResponse(
    val active: String? = null,
    val providers: List<MemoryProviderStatusRow> = emptyList(),
)
