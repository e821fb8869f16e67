package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OAuthProvider(
    val id: String = "",
    val name: String? = null,
    val connected: Boolean = false,
)

@Serializable
data class OAuthProvidersResponse(
    val providers: List<OAuthProvider>? = null,
)
