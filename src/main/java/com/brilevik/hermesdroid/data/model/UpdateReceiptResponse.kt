package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class UpdateVersionInfo(
    val version: String? = null,
    val sha: String? = null,
)

@Serializable
data class UpdateFleetEntry(
    val profile: String? = null,
    val state: String? = null,
)

@Serializable
data class UpdateFollowup(
    val step: String? = null,
    val reason: String? = null,
)

@Serializable
data class UpdateReceiptSummary(
    val outcome: String? = null,
    @SerialName("post_version") val postVersion: String? = null,
    @SerialName("fleet_states") val fleetStates: List<String>? = null,
    val followups: List<UpdateFollowup>? = null,
    @SerialName("user_action") val userAction: JsonObject? = null,
)

@Serializable
data class UpdateReceipt(
    val outcome: String? = null,
    @SerialName("pre_update") val preUpdate: UpdateVersionInfo? = null,
    @SerialName("post_update") val postUpdate: UpdateVersionInfo? = null,
    val fleet: List<UpdateFleetEntry>? = null,
    val followups: List<UpdateFollowup>? = null,
    @SerialName("user_action") val userAction: JsonObject? = null,
)

@Serializable
data class UpdateReceiptResponse(
    val summary: UpdateReceiptSummary? = null,
    val receipt: UpdateReceipt? = null,
)
