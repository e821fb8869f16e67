package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * Pairing list response. Both lists default to empty so a response
 * missing either field still parses.
 */
@Serializable
data class PairingResponse(
    val pending: List<PairingItem> = emptyList(),
    val approved: List<PairingItem> = emptyList(),
)
