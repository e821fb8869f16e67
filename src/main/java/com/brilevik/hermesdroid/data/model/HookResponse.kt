package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HookEntry(
    val event: String = "",
    val command: String = "",
)

@Serializable
data class HookResponse(
    val hooks: List<HookEntry> = emptyList(),
)
