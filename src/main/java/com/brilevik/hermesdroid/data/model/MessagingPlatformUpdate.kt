package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only the non-null fields are sent.
 */
@Serializable
data class MessagingPlatformUpdate(
    val enabled: Boolean? = null,
    val env: Map<String, String>? = null,
    val config: JsonObject? = null,
    val secret: String? = null,
)
