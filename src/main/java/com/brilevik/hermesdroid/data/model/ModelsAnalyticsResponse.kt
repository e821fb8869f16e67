package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class ModelsAnalyticsModelEntry(
    val model: String = "",
    val provider: String? = null,
    val sessions: Int = 0,
    val total_tokens: Long = 0,
)

@Serializable
data class ModelsAnalyticsResponse(
    val models: List<ModelsAnalyticsModelEntry> = emptyList(),
) {
    companion object {
        /** The models' list serializer (ValueSupplier 18). */
        @JvmStatic
        fun childSerializer(): KSerializer<List<ModelsAnalyticsModelEntry>> = ListSerializer(ModelsAnalyticsModelEntry.serializer())
    }
}
