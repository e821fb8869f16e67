package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PluginUpdateResult(
    val ok: Boolean = false,
    val version: String? = null,
    val error: String? = null,
) {
    companion object {
        /** ServiceFactory's default case and 28: the result's own serializer (a guess). */
        @JvmStatic
        fun resultSerializer(): KSerializer<PluginUpdateResult> = serializer()

        @JvmStatic
        fun successSerializer(): KSerializer<PluginUpdateResult> = serializer()
    }
}
