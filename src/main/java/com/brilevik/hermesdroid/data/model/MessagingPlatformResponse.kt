package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessagingPlatform(
    val id: String = "",
    val name: String? = null,
    val enabled: Boolean = false,
    val configured: Boolean = false,
    @SerialName("error_message") val errorMessage: String? = null,
    @SerialName("ingress_url") val ingressUrl: String? = null,
    val env: Map<String, String> = emptyMap(),
    val status: String? = null,
    /** The environment variables its env form asks for. */
    @SerialName("env_vars") val envVars: List<EnvVarField> = emptyList(),
) {
    companion object {
        @JvmField
        val `$stable` = 0
    }
}

@Serializable
data class MessagingPlatformResponse(
    val platforms: List<MessagingPlatform> = emptyList(),
    @SerialName("gateway_start_command") val gatewayStartCommand: String? = null,
    @SerialName("env_path") val envPath: String? = null,
)
