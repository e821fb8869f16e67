/*
 * Serializable body naming a platform and a user, with userId sent as user_id and an optional
 * profile that defaults to null.
 */
package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PairingRevokeRequest(
    val platform: String,
    @SerialName("user_id") val userId: String,
    val profile: String? = null,
)
