package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KanbanProfile(
    val name: String = "",
)
