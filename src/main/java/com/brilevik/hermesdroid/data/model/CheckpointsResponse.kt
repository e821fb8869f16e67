package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class CheckpointsResponse(
    val checkpoints: List<String> = emptyList(),
) {
    companion object {
        /** The serializer of [checkpoints], which the generated serializer builds lazily. */
        @JvmStatic
        fun createDescriptor(): KSerializer<List<String>> = ListSerializer(String.serializer())
    }
}
