package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class OAuthProvider(
    val id: String = "",
    val name: String? = null,
    val connected: Boolean = false,
)

@Serializable
data class OAuthProvidersResponse(
    val providers: List<OAuthProvider>? = null,
) {
    companion object {
        /** The providers' list serializer (ValueSupplier 28). */
        @JvmStatic
        fun childSerializer(): KSerializer<List<OAuthProvider>> = ListSerializer(OAuthProvider.serializer())
    }
}
