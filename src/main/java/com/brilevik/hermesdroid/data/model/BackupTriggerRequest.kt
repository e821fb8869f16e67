package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BackupTriggerRequest(
    val profile: String? = null,
)
