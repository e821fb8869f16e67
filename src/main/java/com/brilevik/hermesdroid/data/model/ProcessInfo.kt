package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A background process the agent runs, by the session it belongs to. */
@Serializable
data class ProcessInfo(
    @SerialName("session_id") val sessionId: String = "",
) {
    companion object {
        /** Compose's stability flag, which the row calls pass on. */
        @JvmField
        val `$stable`: Int = 0
    }
}
