package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer

@Serializable
data class PortalResponse(
    val url: String? = null,
    val enabled: Boolean = false,
) {
    companion object {
        /** ModuleFactory 7's serializer: the response's own (a guess). */
        @JvmStatic
        fun childSerializer(): KSerializer<PortalResponse> = serializer()
    }
}
