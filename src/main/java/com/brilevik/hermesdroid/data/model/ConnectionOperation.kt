package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An account connection under way: its operation id, whether the account owns it, and whether it has settled. */
@Serializable
data class ConnectionOperationSnapshot(
    @SerialName("op_id") val opId: String = "",
    @SerialName("account_owned") val accountOwned: Boolean = false,
    val settled: Boolean = false,
) {
    companion object {
        @JvmField
        val `$stable`: Int = 0
    }
}

/** A connector to connect: its name and the environment values it needs. */
@Serializable
data class ConnectionOperationTarget(
    val name: String = "",
    @SerialName("required_env") val requiredEnv: List<ConnectionEnvField> = emptyList(),
)

/** One environment value a connector needs. */
@Serializable
data class ConnectionEnvField(
    val name: String = "",
    val label: String? = null,
)
