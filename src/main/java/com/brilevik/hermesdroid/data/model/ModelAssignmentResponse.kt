package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer

@Serializable
data class ModelAssignmentResponse(
    val ok: Boolean = false,
    val provider: String? = null,
    val model: String? = null,
    val error: String? = null,
) {
    companion object {
        /** ValueSupplier 6's serializer: the response's own (a guess). */
        @JvmStatic
        fun childSerializer(): KSerializer<ModelAssignmentResponse> = serializer()
    }
}
