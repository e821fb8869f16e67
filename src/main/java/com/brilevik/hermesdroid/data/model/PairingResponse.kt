package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Pairing list response. Both lists default to empty so a response
 * missing either field still parses.
 */
@Serializable
data class PairingResponse(
    val pending: List<PairingItem> = emptyList(),
    val approved: List<PairingItem> = emptyList(),
) {
    companion object {
        /** The lists' serializers (ServiceFactory 4 and 5). */
        @JvmStatic
        fun pendingItemsSerializer(): KSerializer<List<PairingItem>> = ListSerializer(PairingItem.serializer())

        @JvmStatic
        fun approvedItemsSerializer(): KSerializer<List<PairingItem>> = ListSerializer(PairingItem.serializer())
    }
}
