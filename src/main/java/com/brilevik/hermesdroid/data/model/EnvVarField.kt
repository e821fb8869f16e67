package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** One environment variable a messaging platform asks for: its key and the prompt shown for it. */
@Serializable
data class EnvVarField(
    val key: String,
    val prompt: String? = null,
)
