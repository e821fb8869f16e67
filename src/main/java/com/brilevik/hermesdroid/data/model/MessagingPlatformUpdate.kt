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
) {
    /** The constructor with defaults in its Java form: a bit of [mask] set leaves its field (config 4, secret 8) to the default. */
    @Suppress("UNUSED_PARAMETER")
    constructor(enabled: Boolean?, env: Map<String, String>?, config: JsonObject?, secret: String?, mask: Int, marker: Any?) :
        this(enabled, env, if (mask and 4 != 0) null else config, if (mask and 8 != 0) null else secret)
}
