package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** The outcome of a bulk task action: one result per task id. */
@Serializable
data class BulkTasksResponse(
    val results: List<BulkTaskResult> = emptyList(),
) {
    companion object {
        /** The serializer of [results], which the generated serializer builds lazily. */
        @JvmStatic
        fun createDescriptor(): KSerializer<List<BulkTaskResult>> = ListSerializer(BulkTaskResult.serializer())
    }
}
