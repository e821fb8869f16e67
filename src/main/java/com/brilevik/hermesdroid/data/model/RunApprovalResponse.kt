/*
 * Holds the server's reply to a run approval, with snake_case run_id and request_id mapped to
 * camelCase properties.
 */
package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only requestId has a default, so a reply without run_id, choice or resolved fails to decode.
 */
@Serializable
data class RunApprovalResponse(
    @SerialName("run_id") val runId: String,
    val choice: String,
    @SerialName("request_id") val requestId: String? = null,
    val resolved: Int,
)
