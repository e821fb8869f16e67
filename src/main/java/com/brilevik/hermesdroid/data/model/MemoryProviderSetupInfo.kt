package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** What a memory provider's setup asks for: its fields, and the values they have. */
@Serializable
data class MemoryProviderSetupInfo(
    val fields: List<MemoryProviderField> = emptyList(),
    val values: Map<String, String> = emptyMap(),
) {
    companion object {
        @JvmStatic
        fun elementSerializer(): KSerializer<List<MemoryProviderField>> = ListSerializer(MemoryProviderField.serializer())

        @JvmStatic
        fun valueSerializer(): KSerializer<Map<String, String>> = MapSerializer(String.serializer(), String.serializer())
    }
}
