package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ActiveProfileResponse(
    val active: String? = null,
) {
    /** The active profile under the name the status surfaces read. */
    val profile: String? get() = active
}
