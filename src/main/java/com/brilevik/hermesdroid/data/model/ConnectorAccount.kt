package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An account connected through a connector (connector holds the catalog entry's slug). */
@Serializable
data class ConnectorAccount(
    @SerialName("connection_id") val connectionId: String = "",
    val connector: String = "",
    val label: String = "",
    val alias: String? = null,
    val status: String = "",
    @SerialName("status_reason") val statusReason: String? = null,
)
