package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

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
    companion object {
        /** The env map's serializer (ValueSupplier 1) and the config's (0), a guess by their fields. */
        @JvmStatic
        fun childSerializer(): KSerializer<Map<String, String>> = MapSerializer(String.serializer(), String.serializer())

        @JvmStatic
        fun nestedSerializer(): KSerializer<JsonObject> = JsonObject.serializer()
    }

    /** The constructor with defaults in its Java form: a bit of [mask] set leaves its field (config 4, secret 8) to the default. */
    @Suppress("UNUSED_PARAMETER")
    constructor(enabled: Boolean?, env: Map<String, String>?, config: JsonObject?, secret: String?, mask: Int, marker: Any?) :
        this(enabled, env, if (mask and 4 != 0) null else config, if (mask and 8 != 0) null else secret)
}
