package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * choice is a raw wire string, so the constructor accepts any value; of fills it from
 * RunApprovalChoice.wire. requestId travels as request_id.
 */
@Serializable
data class RunApprovalRequest(
    val choice: String,
    @SerialName("request_id") val requestId: String? = null,
    /**
     * Optional bulk-allow signal, sent on the wire as `all`.
     */
    val all: Boolean? = null,
) {
    /**
     * Convenience factory accepting the typed [RunApprovalChoice] enum
     * so callers can't pass a typo'd string.
     */
    companion object {
        fun of(
            choice: RunApprovalChoice,
            requestId: String? = null,
            all: Boolean? = null,
        ): RunApprovalRequest = RunApprovalRequest(
            choice = choice.wire,
            requestId = requestId,
            all = all,
        )
    }
}
